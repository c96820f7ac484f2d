/*
 * Robolectric tests for the home page's order-boom features: boom timing driven by server time,
 * the intercept dialog, privilege chart and list requests with their row views,
 * reminder-to-calendar conversion, home row view holders, the message guide popup, the carpool
 * guide dialog and stored switches. The tests share a MockWebServer. `activity()` writes the
 * server's URL into the "business_settings" preferences under "base_url" before it builds the
 * activity, so the app's requests reach the queued responses in the order they are enqueued. The
 * main looper is idled so posted work runs, and `until` polls when an answer comes back on another
 * thread.
 */
package com.didi.sdk.business.core.home

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ServerTimeManager
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.business.OrderBoomManager
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.boom.IOrderBoomInterceptBizController
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.intercept.OrderBoomInterceptDialog
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.component.viewholder.header.HomeHeaderJinGangWeiViewHolder
import com.didi.sdk.business.core.home.component.viewholder.header.HomeHeaderViewHolder
import com.didi.sdk.business.core.home.component.viewholder.protocol.HomePlatformRulesViewHolder
import com.didi.sdk.business.core.home.component.widgets.header.HomeHeaderContainerView
import com.didi.sdk.business.core.home.component.widgets.sfcguide.SFCGuideDialog
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeBoomSpecialChildViewHolder
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeCommonChildViewHolder
import com.didi.sdk.business.core.home.orderboom.viewmodel.OrderBoomViewModel
import com.didi.sdk.business.core.home.orderboom.viewmodel.PrivilegeListViewModel
import com.didi.sdk.business.core.home.util.CalendarUtil
import com.didi.sdk.business.core.home.util.contentIllegal
import com.didi.sdk.business.core.home.util.toCalendarEvent
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.google.gson.Gson
import com.peltelin.driver.MainActivity
import com.peltelin.driver.app.DriverApplication
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * JUnit makes a new instance for each test method, so the server, the preferences handle and the
 * controller field never carry over from one test to the next.
 */
@RunWith(RobolectricTestRunner::class)
class HomeOrderBoomTest {
    /**
     * The one application instance, used for preferences and for the shadow that tracks popup
     * windows.
     */
    private val app = DriverApplication.getInstance()
    /**
     * Started lazily by the first `server.url` call and shut down after every test in `close`.
     */
    private val server = MockWebServer()
    /**
     * The same preferences file that `activity()` writes the base URL to and that the timing test
     * shifts server time through.
     */
    private val settings = app.getSharedPreferences("business_settings", Context.MODE_PRIVATE)
    /**
     * Stays null until `activity()` runs, so tests that never build an activity skip the
     * controller close.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        // A safe call, because tests such as the timing and calendar ones never create an
        // activity.
        controller?.close()
        server.shutdown()
    }

    private fun activity(): MainActivity {
        // `commit` writes synchronously, so the URL is stored before `setup()` creates the
        // activity and its first requests go out.
        settings.edit().putString("base_url", server.url("/").toString()).commit()
        // `setup()` takes the activity through create, start and resume. Keeping the controller
        // lets `close` tear it down and lets tests call `recreate()`.
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
    }

    /**
     * Runs every task already due on the paused main looper without moving the fake clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (a server answer crosses threads). */
    private fun until(done: () -> Boolean) {
        // Makes at most 100 rounds with a 20 ms sleep each, about two seconds. It then returns
        // without failing, so the assertion that follows reports the timeout.
        repeat(100) { idle(); if (done()) return; Thread.sleep(20) }
    }

    /**
     * Builds a bare item carrying a view type and a payload, which the home row view holders bind
     * from.
     */
    private fun item(type: Int, data: Any?) = object : HomeItemViewType.ItemData {
        override val type = type
        override val data = data
    }

    @Test
    fun boomTimingTellsNoneComingBoomingFromServerTime() {
        // Records every state the manager reports, in the order it reports them.
        val states = mutableListOf<Int>()
        // The boom range is placed relative to this reading, so the test does not depend on the
        // real clock.
        val now = ServerTimeManager.getInstance().timeInfo.serverTime
        val manager = OrderBoomManager(object : OrderBoomManager.OnOrderBoomStatusChangeListener {
            override fun onChanged(state: Int) { states.add(state) }
        })
        // Sets one boom range from now+2 to now+5.
        manager.refreshConfig(OrderBoomConf(5L, listOf(OrderBoomConf.BoomRange(now + 2, now + 5))))
        // Lets the manager report its first state, which the assertion expects to be 0 while the
        // time is before the range.
        idle()
        // With an offset of 3, the manager's time lands inside the range. The assertion expects
        // state 1 after this step.
        settings.edit().putInt("server_time_offset", 3).commit()
        // Moves the fake clock forward so the manager's scheduled checks run and see the shifted
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // An offset of 6 moves past the range end of now+5. The assertion expects state -1 next.
        settings.edit().putInt("server_time_offset", 6).commit()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The offset is removed before the assertion, so it is cleared even when the assertion
        // fails and later tests see unshifted time.
        settings.edit().remove("server_time_offset").commit()
        assertEquals(listOf(0, 1, -1), states)
    }

    @Test
    fun interceptDialogShowsCountdownAndPrivilegesAndSubmitsUnderStrategy3() {
        // Answers the submit request sent by the right-button click.
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        val activity = activity()
        val events = mutableListOf<Pair<Int, Any?>>()
        // The proxy receives each dialog callback. It records the callback type together with the
        // calendar notice taken out of the bundle.
        OrderBoomInterceptDialog.bizController.proxyInterceptDialogListener { type, bundle ->
            events.add(type to bundle.getSerializable(IOrderBoomInterceptBizController.BUNDLE_KEY_CALENDAR_NOTICE_INFO))
        }
        val notice = CalendarNoticeInfo("n1", "Boom", 100L, 60L, 40L)
        // Strategy 3 with 90 seconds left. The title format is filled as mm:ss, so 90 becomes
        // "Ends in 01:30". The request data names the submit path and its form parameters.
        activity.showOrderBoomIntercept(HookInfoBoom(3, "Ends in %s", 90L,
            listOf(HookInfoBoom.PrivilegeInfo(null, "Double points"), HookInfoBoom.PrivilegeInfo(null, "Bonus")),
            singleButtonText = "Join", requestData = HookInfoBoom.RequestData("dBoomJoin", mapOf("k" to "v")),
            calendarNoticeInfo = notice))
        idle()
        // `single()` also checks that exactly one fragment, the dialog, is attached.
        val view = activity.supportFragmentManager.fragments.single().requireView()
        fun text(id: Int) = view.findViewById<TextView>(id)
        assertEquals("Ends in 01:30", text(R.id.hh_title).text.toString())
        assertEquals(2, view.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        // Under strategy 3 only the single right button is shown.
        assertEquals(View.GONE, text(R.id.hh_left_button).visibility)
        assertTrue(OrderBoomInterceptDialog.bizController.isIntercepted())
        // Stored because a successful submit flips the online state, which is checked below.
        val onlineBefore = CarStatusManager.getInstance().isOnline()

        text(R.id.hh_right_button).apply { assertEquals("Join", text.toString()) }.performClick()
        // Blocks until the click's request reaches the mock server.
        val submitted = server.takeRequest()
        assertEquals("/dBoomJoin", submitted.path)
        // The request-data map is sent form-encoded, so the body begins with "k=v".
        assertTrue(submitted.body.readUtf8().startsWith("k=v"))
        // A submit reports callback type 4 and passes back the same notice object.
        assertEquals(listOf(4 to notice), events)
        // After the submit, the controller reports that no intercept is active.
        assertFalse(OrderBoomInterceptDialog.bizController.isIntercepted())
        assertEquals(!onlineBefore, CarStatusManager.getInstance().isOnline())
        // The click is also tracked, with the button text as an attribute.
        assertEquals("Join", OmegaSDK.getTrackedEvents().last().attrs["text"])

        // A strategy 1 hook with two buttons, used to check the left-button path.
        activity.showOrderBoomIntercept(HookInfoBoom(1, "Boom", leftButtonText = "Leave", rightButtonText = "Stay"))
        idle()
        val two = activity.supportFragmentManager.fragments.last().requireView()
        assertEquals("Stay", two.findViewById<TextView>(R.id.hh_right_button).text.toString())
        two.findViewById<TextView>(R.id.hh_left_button).apply { assertEquals("Leave", text.toString()) }.performClick()
        // The left button reports callback type 2.
        assertEquals(2, events.last().first)
        // Removes the proxy so the recorded list stops growing during the recreate check.
        OrderBoomInterceptDialog.bizController.proxyInterceptDialogListener(null)

        // a dialog showing when the page is recreated is restored
        activity.showOrderBoomIntercept(HookInfoBoom(1, "Boom", leftButtonText = "Leave", rightButtonText = "Stay"))
        idle()
        // `recreate()` destroys the activity and builds a new one. The fragment manager brings
        // back the dialog that was showing.
        controller!!.recreate()
        idle()
        // `controller.get()` now returns the rebuilt activity, not the earlier `activity`.
        assertTrue(controller!!.get().supportFragmentManager.fragments.last() is OrderBoomInterceptDialog)
    }

    /**
     * Records every value the LiveData publishes. A forever observer has no lifecycle owner, so it
     * stays attached for the rest of the test.
     */
    private fun <T> LiveData<T>.seen(): MutableList<T> = mutableListOf<T>().also { list -> observeForever { list.add(it) } }

    @Test
    fun privilegeDataIsPublishedAndRowsShowAndOpenTheirLinks() {
        // Queued in request order: a chart answer first, then a 500 for the list request.
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"title":"Tonight"}}"""))
        server.enqueue(MockResponse().setResponseCode(500))
        val activity = activity()
        // `ViewModelProvider` returns the same instance for the same activity, so the observer
        // here and the request on the next line share one view model.
        val chart = ViewModelProvider(activity)[OrderBoomViewModel::class.java].privilegeCharData.seen()
        ViewModelProvider(activity)[OrderBoomViewModel::class.java].requestPrivilegeChart()
        until { chart.isNotEmpty() }
        assertEquals("Tonight", chart.single()?.title)
        assertEquals("/dOrderBoom", server.takeRequest().path)
        val list = ViewModelProvider(activity)[PrivilegeListViewModel::class.java]
        val lists = list.privilegeData.seen()
        list.requestPrivilegeList("2026-12-15", "18-20")
        until { lists.isNotEmpty() }
        // The failed list request publishes a single null rather than publishing nothing.
        assertEquals(listOf<Any?>(null), lists)
        // The date and range arguments are sent as the "boom_date" and "boom_range" form fields.
        assertTrue(server.takeRequest().body.readUtf8().contains("boom_date=2026-12-15&boom_range=18-20"))

        // Gson maps the snake_case keys through the model's field annotations, giving three
        // description lines and one tag.
        val item = Gson().fromJson("""{"title":"Priority","subtitle":"Sub","highlight_text":"x2","jump_url":"driver://boom",
            "desc_list":["a","b","c"],"tag_list":[{"text":"Hot","textColor":"#FA6528"}]}""",
            PrivilegeListResponse.PrivilegeData.PrivilegeChildItem::class.java)
        val clicked = mutableListOf<String?>()
        // Each binder's click lambda records a different field, so `clicked` shows which binder
        // handled each click.
        for (binder in listOf(PrivilegeBoomSpecialChildViewHolder { clicked.add(it.title) }, PrivilegeCommonChildViewHolder { clicked.add(it.highlightText) })) {
            val rows = activity.showPrivilegeRows(binder, listOf(item))
            // A measure and layout pass gives the rows a size before they are clicked.
            rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
            val row = rows.getChildAt(0)
            row.performClick()
            // Besides calling the lambda, a row click starts an activity whose data is the item's
            // `jump_url`.
            assertEquals("driver://boom", shadowOf(activity).nextStartedActivity.dataString)
            if (binder is PrivilegeBoomSpecialChildViewHolder) {
                // The special binder adds one child view per description line, three here.
                assertEquals(3, row.findViewById<LinearLayout>(R.id.ll_desc).childCount)
                assertEquals("Hot", (row.findViewById<LinearLayout>(R.id.tag_layout).getChildAt(0) as TextView).text)
            } else {
                assertEquals("x2", row.findViewById<TextView>(R.id.highlight_view).text.toString())
            }
        }
        // Clicks are recorded in loop order, one per binder.
        assertEquals(listOf("Priority", "x2"), clicked)
    }

    @Test
    fun boomReminderBecomesACalendarEventOrNull() {
        // The start of 3600 seconds is expected as 3_600_000 ms, and the end as the start plus
        // 3600 seconds, which is 7_200_000 ms.
        assertEquals(CalendarUtil.CalendarEvent("n1", "Boom", 3_600_000, 7_200_000, 10),
            CalendarNoticeInfo("n1", "Boom", 3600L, 3600L, 3000L).toCalendarEvent())
        // An empty title gives null instead of an event.
        assertNull(CalendarNoticeInfo("n1", "", 3600L, 3600L, 3000L).toCalendarEvent())
    }

    @Test
    fun homeRowsBindTheirItemsAndPartialPayloads() {
        val activity = activity()
        // Type 16 with two items builds one child view per item.
        val grid = activity.showHomeRow(HomeHeaderJinGangWeiViewHolder::build,
            item(16, HomePageInfo.JinGangInfo(listOf(HomePageInfo.JinGangItem("A"), HomePageInfo.JinGangItem("B")))))
        assertEquals(2, (grid.itemView as LinearLayout).childCount)
        // A partial payload under the "r" key rebuilds the grid from the new list, so it goes from
        // two children to three.
        grid.bindPartial(mapOf("r" to List(3) { HomePageInfo.JinGangItem("$it") }), 0)
        assertEquals(3, (grid.itemView as LinearLayout).childCount)

        val header = activity.showHomeRow(HomeHeaderViewHolder::build, item(0, HomePageInfo.HeaderInfo("Hello", "Online")))
        // The "title" payload changes only the title, so the subtitle from the full bind remains.
        header.bindPartial(mapOf("title" to "Hi"), 1)
        val headerView = header.itemView as HomeHeaderContainerView
        assertEquals("Hi Online", "${headerView.titleView.text} ${headerView.subtitleView.text}")

        // The rules row shows the text and opens the link when clicked.
        val rules = activity.showHomeRow(HomePlatformRulesViewHolder::build, item(12, HomePageInfo.ServInfo("Rules", "driver://rules")))
        assertEquals("Rules", (rules.itemView as TextView).text)
        rules.itemView.performClick()
        assertEquals("driver://rules", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun messageGuideBubbleShowsCutTextAndOpensItsLink() {
        val activity = activity()
        // The 20-character text is cut to its first 11 characters plus "...", giving "New
        // message...".
        val pop = activity.showMsgGuide("", "driver://msg", "New messages for you")
        idle()
        // The application shadow tracks the most recently shown popup window.
        val window = shadowOf(app).latestPopupWindow!!
        assertTrue(window.isShowing)
        val content = window.contentView
        assertEquals("New message...", content.findViewById<TextView>(R.id.tv_msg).text.toString())
        assertEquals(View.GONE, content.findViewById<View>(R.id.niv_image).visibility)
        content.findViewById<View>(R.id.home_msg_pop).performClick()
        assertEquals("driver://msg", shadowOf(activity).nextStartedActivity.dataString)
        // The click is also tracked under the guide's click event ID.
        assertEquals("hh_home_msg_guide_ck", OmegaSDK.getTrackedEvents().last().eventId)
        // `hide()` dismisses the popup window.
        pop.hide()
        assertFalse(window.isShowing)
    }

    @Test
    fun carpoolGuideClosesOnlyOnIKnown() {
        val activity = activity()
        var known = 0
        activity.showSfcGuide(object : SFCGuideDialog.OnOperateListener {
            override fun onClickIKnown() { known++ }
        })
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_known).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // The listener fires once, for the button click only.
        assertEquals(1, known)

        // shown again when the page is recreated (a rotation): the restored guide still closes
        activity.showSfcGuide(object : SFCGuideDialog.OnOperateListener {
            override fun onClickIKnown() { known++ }
        })
        idle()
        // After the rotation, the latest dialog is the restored copy, and its button must still
        // dismiss it.
        controller!!.recreate()
        idle()
        val restored = ShadowDialog.getLatestDialog()
        restored.findViewById<View>(R.id.btn_known).performClick()
        idle()
        assertFalse(restored.isShowing)
    }

    @Test
    fun homeSwitchesKeepTheirTogglesAndContentChecks() {
        // Setting these toggles is expected to store each one as a boolean in its own preferences
        // file.
        Apollo.setToggle("hhdriver_banner_omega_control", true, null)
        Apollo.setToggle("hhdriver_page_omega_control", true, null)
        fun stored(name: String, key: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, false)
        assertTrue(stored("banner_omega_control", "BANNER_OMEGA_CONTROL"))
        assertTrue(stored("page_omega_control", "PAGE_OMEGA_CONTROL"))
        // Null, the text "null" and an empty JSON array count as illegal content. A non-empty
        // array does not.
        assertEquals(listOf(true, true, true, false), listOf(null, "null", "[]", "[1]").map { it.contentIllegal() })
    }
}
