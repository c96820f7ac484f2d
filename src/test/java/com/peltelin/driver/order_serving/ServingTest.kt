/*
 * Tests the order-serving features: how the current order decides serving state, the drunk-report
 * fetch and submit with its success broadcast, the scene card, and the stopover and destination
 * rows. It also covers the end-charge delay monitor and the recover report. @Before sends every
 * request to a MockWebServer by writing its URL into base_url. Callbacks and broadcast receivers
 * append to the shared answers list, and tests assert on its order. JUnit builds a new instance
 * per test, so the list starts empty each time.
 */
package com.peltelin.driver.order_serving

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.api.serving.ServingOrderManager
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor
import com.peltelin.driver.other.recoverreport.RecoverReportCache
import com.peltelin.driver.other.recoverreport.RecoverReportManager
import com.peltelin.driver.other.recoverreport.ServingRecoverControlApollo
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServingTest {

    private val server = MockWebServer()
    /**
     * A getter, so each use fetches the current application instead of one captured when the test
     * object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableListOf<String>()

    @Before
    fun pointAtServer() {
        app.getSharedPreferences("business_settings", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.url("/").toString()).commit()
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Each round also advances the main looper's clock by 20 ms, so delayed posts such as the
     * end-charge timeout can fire. 300 rounds advance simulated time by up to 6 s.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the clock moves too
            if (condition()) return else Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun reply(body: String) = server.enqueue(MockResponse().setBody(body))

    /**
     * A minimal order with id, travel id t1 and a destination at 39.9, 116.4. The end-charge test
     * later simulates a fix 0.0005 degrees of latitude north of it, roughly 55 m.
     */
    private fun order(id: String) = NOrderInfo().apply { mOrderId = id; travelId = "t1"; mToLat = 39.9; mToLng = 116.4 }

    @Test
    fun currentServingOrderIsOneState() {
        // isServing follows the order store. With null it is false, an order stored through
        // updateCurrentOrder makes it true, and an NOrderInfo with no fields set makes it false
        // again.
        ServingOrderManager.getInstance().getOrderStore().set(null)
        assertFalse(ServingManager.getInstance().isServing())
        OrderCacheManager.getInstance().updateCurrentOrder(order("o1"))
        assertTrue(ServingManager.getInstance().isServing())
        assertEquals("o1", ServingOrderManager.getInstance().getOrderStore().get()!!.getOrderId())
        ServingOrderManager.getInstance().getOrderStore().set(NOrderInfo())
        assertFalse(ServingManager.getInstance().isServing())
    }

    /**
     * Records only failures. A successful submit shows up through the drunk_report_succeed
     * broadcast instead.
     */
    private val reportCallback = object : DrunkReportHelper.TripInfoPageReportCallback() {
        override fun onReportFailed() {
            answers += "failed"
        }
    }

    @Test
    fun drunkReportFetchesAndSubmitsAndBroadcasts() {
        // Registered before the submit so the success broadcast lands in answers after the fetch
        // callback's entry.
        BroadcastUtils.register(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                answers += "broadcast"
            }
        }, "com.didi.sdk.business.api.action.drunk_report_succeed")
        // Queued before the activity starts. The first request the server receives is checked
        // below to be the drunk-report fetch.
        reply("""{"errno":0,"data":{"question_id":"q1"}}""")
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            it.get().requestDrunkReport("o1", object : DrunkReportHelper.RequestReportInfoCallback {
                override fun onGetReportInfo(info: DrunkReportInfo.Data) {
                    answers += "info ${info.questionId}"
                }

                override fun onGetReportInfoFailed() {
                    answers += "info failed"
                }
            })
            waitFor { answers.isNotEmpty() }
        }
        // The fetch sends oid as a form body to /dGetDrunkReportInfo.
        assertEquals("/dGetDrunkReportInfo oid=o1", server.takeRequest().let { "${it.path} ${it.body.readUtf8()}" })
        reply("""{"errno":0,"data":{}}""")
        // Submits question q1 with answer type 1. The errno 0 reply leads to the success
        // broadcast, which is the second entry.
        DrunkReportHelper.report("o1", "q1", "1", reportCallback)
        waitFor { answers.size == 2 }
        assertEquals("oid=o1&question_id=q1&answer_type=1", server.takeRequest().body.readUtf8())
        assertEquals(listOf("info q1", "broadcast"), answers)
    }

    @Test
    fun drunkReportFailsOnEmptyArgumentsAndServerErrors() {
        // An empty question id fails at once, before any request is made. So answers already holds
        // "failed" and the server has seen no request.
        DrunkReportHelper.report("o1", "", "1", reportCallback)
        assertEquals(listOf("failed"), answers)
        assertEquals(0, server.requestCount)
        // errno 1 in a 200 reply also goes to onReportFailed, which adds the second entry waited
        // for below.
        reply("""{"errno":1,"errmsg":"no"}""")
        DrunkReportHelper.report("o1", "q1", "1", reportCallback)
        waitFor { answers.size == 2 }
    }

    @Test
    fun sceneCardShowsWithDataAndHidesOnError() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            reply("""{"errno":0,"data":{"right_card":{"title":"Airport"}}}""")
            // The card's text is filled from data.right_card.title once the reply arrives. An
            // errno 500 body for the next card hides it instead.
            val card = it.get().showSceneCard("o1")
            waitFor { card.text == "Airport" }
            assertEquals(View.VISIBLE, card.visibility)
            assertEquals("/dGetSceneCard", server.takeRequest().path)
            reply("""{"errno":500}""")
            val hidden = it.get().showSceneCard("o1")
            waitFor { hidden.visibility == View.GONE }
        }
    }

    @Test
    fun arriveStopoverPointShowsAddressAndConfirms() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            // The lambda records the confirm. The assertions then check that the address text is
            // set and that the gradient view has a GradientDrawable background.
            val card = it.get().showArriveStopoverPoint("Stop 2") { answers += "confirmed" }
            assertEquals("Stop 2", card.findViewById<TextView>(R.id.arrive_stopover_point_address_tv).text)
            assertTrue(card.findViewById<View>(R.id.arrive_stopover_point_gradient_view).background is GradientDrawable)
            Thread.sleep(1100) // past the shared double-click window
            card.findViewById<View>(R.id.arrive_stopover_point_confirm_btn).performClick()
            assertEquals(listOf("confirmed"), answers)
            // Confirming runs the callback and dismisses the card.
            assertFalse(card.isShowing())
        }
    }

    @Test
    fun modifyDestinationRowShowsOrHidesItsContent() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            val row = it.get().showModifyDestinationItem("To", "Airport", R.drawable.hh_dialog_button_left_bg)
            assertEquals("To", row.findViewById<TextView>(R.id.modify_destination_card_item_title_tv).text.toString())
            assertEquals("Airport", row.findViewById<TextView>(R.id.modify_destination_card_item_content_tv).text.toString())
            // Empty content with drawable id 0 hides the whole content layout.
            val empty = it.get().showModifyDestinationItem("To", "", 0)
            assertEquals(View.GONE, empty.findViewById<View>(R.id.modify_destination_card_item_content_layout).visibility)
        }
    }

    @Test
    fun endChargeMonitorBroadcastsStayNearDestinationAndStops() {
        // Stores a current order with a destination before the activity starts, so the monitor has
        // a target to measure against.
        OrderCacheManager.getInstance().updateCurrentOrder(order("e1"))
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            val page = it.get()
            assertNull(page.onServingLocation(100)) // toggle off
            // The toggle's params carry stay_x, set to 0 here.
            Apollo.setToggle("hh_driver_going_endcharge_policy", true, JSONObject("""{"params":{"stay_x":0}}"""))
            // The monitor needs the location permission and a GPS fix before it can read a
            // position.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9005; longitude = 116.4 })
            assertNull(page.onServingLocation(300)) // too far
            BroadcastUtils.register(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    answers += "behavior ${intent.getIntExtra("behavior", 0)}"
                }
            }, EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT)
            // A non-null return means monitoring started. A repeat call returns null while it
            // runs, and the timeout broadcast later arrives with behavior 1.
            assertNotNull(page.onServingLocation(100))
            assertNull(page.onServingLocation(100)) // already monitored
            waitFor { answers == listOf("behavior 1") }
            // The activity-finished broadcast is sent so the monitor stops before the activity
            // closes.
            BroadcastUtils.send("action_order_serving_activity_finished")
        }
    }

    @Test
    fun recoverReportTracksCachedOidsAndCachesServingOrders() {
        // Re-reads the tracked events on each call, filtered to the terminate-app event.
        val events = { OmegaSDK.getTrackedEvents().filter { it.eventId == "hh_driver_terminate_app_bt" } }
        assertTrue(events().isEmpty()) // switch off at start
        // The switch is read once per process: a process started with it stored on is simulated.
        val field = ServingRecoverControlApollo::class.java.getDeclaredField("mServingRecoverControl")
        // Writes the static boolean directly through its field base and offset with Unsafe. The
        // finally block writes false back the same way.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
            .get(null) as sun.misc.Unsafe
        unsafe.putBoolean(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), true)
        try {
            OrderCacheManager.getInstance().updateCurrentOrder(order("r1"))
            // onIntoCharge adds the current order's id to the comma-separated oids cache and
            // stores its travel id.
            Robolectric.buildActivity(MainActivity::class.java).setup().use { it.get().onIntoCharge() }
            assertTrue(RecoverReportCache.oids.split(",").contains("r1"))
            assertEquals("t1", RecoverReportCache.travelId)
            // A known last-kill time of 5 lets the event attribute be checked, and lets the later
            // update be seen as a larger value.
            RecoverReportCache.lastKillTimestamp = 5
            app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("ticket", "tk").commit()
            RecoverReportManager.startRecoverReport()
            // Exactly one event is tracked. It carries the cached oids and the previous kill
            // timestamp.
            assertEquals(RecoverReportCache.oids, events().single().attrs["oid"])
            assertEquals(5L, events().single().attrs["lastkill_timestamp"])
            // Running the main looper's pending tasks lets the manager store a new timestamp,
            // which must be greater than 5.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(RecoverReportCache.lastKillTimestamp > 5)
        } finally {
            // Runs even when an assertion fails, and the field goes back to false so later tests
            // see the switch off.
            RecoverReportManager.onDestroy()
            unsafe.putBoolean(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), false)
        }
    }
}
