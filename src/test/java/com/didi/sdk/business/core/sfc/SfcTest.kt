/*
 * Robolectric tests for the carpool module: the unavailable page, the order list and time picker
 * requests, the choose-order view model, event bus events, city selection rows and the match order
 * list fragment. Network tests first call `pointServerHere()` so requests go to the MockWebServer,
 * and they enqueue answers in exactly the order the code under test sends its requests. `sent()`
 * idles the main looper so posted requests go out, then waits for the next request body. `until`
 * polls for answers that come back on another thread.
 */
package com.didi.sdk.business.core.sfc

import android.content.Context
import android.os.Looper
import com.didi.sdk.business.core.home.api.HomeOrderApi
import com.didi.sdk.business.core.home.api.model.UnavailableInfo
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.SFCChooseOrderViewModel
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnavailableBinding
import com.didi.sdk.business.core.sfc.home.api.SfcOrderListCoroutine
import com.didi.sdk.business.core.sfc.home.api.SfcTimePickerCoroutine
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTimePickerResponse
import com.didi.sdk.business.core.sfc.home.model.event.GoTopEvent
import com.didi.sdk.business.core.sfc.home.model.event.PublishTravelSuccessEvent
import com.didi.sdk.business.core.sfc.home.model.event.RefreshOrderAreaEvent
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutAroundCityViewBinding
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityHeaderViewBinding
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.business.core.sfc.selectcity.model.item.CityHeader
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.BaseViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.ItemViewType
import androidx.recyclerview.widget.GridLayoutManager
import com.didi.sdk.business.core.sfc.home.model.event.FilterClickEvent
import com.didi.sdk.business.core.sfc.home.view.fragment.order.BusinessAreaChangedListener
import com.didi.sdk.business.core.sfc.home.view.fragment.order.InviteErrorListener
import com.didi.sdk.business.core.sfc.home.view.fragment.order.PassengerCardCallback
import com.didi.sdk.business.core.sfc.home.view.fragment.order.PositionIntentLambda
import com.didi.sdk.business.core.sfc.home.view.fragment.order.SimpleListChangedListener
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.didichuxing.omega.sdk.init.OmegaSDK
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.peltelin.driver.MainActivity
import com.peltelin.driver.app.DriverApplication
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * JUnit makes a new instance for each test, so every test gets its own MockWebServer. Activities
 * are closed by `use` blocks, not by a shared field.
 */
@RunWith(RobolectricTestRunner::class)
class SfcTest {
    private val app = DriverApplication.getInstance()
    private val server = MockWebServer()

    @After
    fun close() = server.shutdown()

    /**
     * `commit` stores the URL synchronously, before the first request reads it.
     */
    private fun pointServerHere() = app.getSharedPreferences("business_settings", Context.MODE_PRIVATE).edit()
        .putString("base_url", server.url("/").toString()).commit()

    /**
     * Returns the body of the next request and consumes it from the server's queue. After 5
     * seconds with no request, `takeRequest` returns null and `!!` fails the test.
     */
    private fun sent(): String {
        shadowOf(Looper.getMainLooper()).idle()
        return server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8()
    }

    /**
     * Polls at most 100 times with a 20 ms sleep, about two seconds, and then returns silently.
     */
    private fun until(done: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(20) }
    }

    @Test
    fun unavailablePageShowsIconAndServerText() {
        // `use` closes the controller when the block ends, even if an assertion fails.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val view = controller.get().showSfcUnavailable().requireView()
            // The value is set after the view exists, so the page's observer fills in the text
            // that is asserted next.
            HomeOrderApi.getInstance().unavailableLiveData.value = UnavailableInfo(UnavailableInfo.Detail("Closed today"))
            val binding = HhSfcFragmentUnavailableBinding.bind(view)
            assertEquals("Closed today", binding.content.emptyText.text.toString())
            // `createdFromResId` confirms the icon was loaded from the empty-state drawable
            // resource.
            assertEquals(R.drawable.hh_sfc_icon_empty, shadowOf(binding.content.emptyIcon.drawable).createdFromResId)
        }
    }

    @Test
    fun orderListAndTimePickerRequestsReturnResponses() {
        pointServerHere()
        // Two answers consumed in order: the order list first, then the time picker.
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"passenger_cards":[{"title":{"text":"To airport"},"sub_text":"2 seats"}]}}"""))
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"title":"Depart","times":["09:00"]}}"""))
        var list: SFCOrderResponse? = null
        var times: SFCTimePickerResponse? = null
        // Invoking the request object inside `runBlocking` starts the call. The callback can still
        // arrive later, so `until` waits for it.
        runBlocking {
            SfcOrderListCoroutine(mapOf("page" to 1), object : NetCallback<SFCOrderResponse> {
                override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) { list = response }
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
            })()
        }
        until { list != null }
        runBlocking {
            SfcTimePickerCoroutine("o1", object : NetCallback<SFCTimePickerResponse> {
                override fun onReceiveResponse(id: String?, response: SFCTimePickerResponse?) { times = response }
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
            })()
        }
        until { times != null }
        assertEquals("To airport", list!!.data!!.passengerCards!![0].title!!.text)
        assertEquals(listOf("09:00"), times!!.data!!.times)
        val sent = server.takeRequest().body.readUtf8()
        // Besides the caller's "page" parameter, the order list request always carries the
        // location fields.
        assertEquals(true, sent.contains("lat=") && sent.contains("lng=") && sent.contains("page=1"))
        // The time picker request sends the order ID as "oid".
        assertEquals(true, server.takeRequest().body.readUtf8().contains("oid=o1"))
    }

    @Test
    fun chooseOrderPageLoadsIntoViewModelAndErrorsShowMessage() {
        pointServerHere()
        // Three answers consumed in call order: the choose-order page, the pre-cancel info for
        // "t1", and an errno-1 failure for "t3".
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"title":"Pick one"}}"""))
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"title":"Cancel T-1?"}}"""))
        server.enqueue(MockResponse().setBody("""{"errno":1,"errmsg":"Travel closed"}"""))
        val viewModel = SFCChooseOrderViewModel()
        viewModel.loadChooseOrderPage("t1")
        // Loading becomes true right after the call, before any answer arrives.
        assertEquals(true, viewModel.loadingLiveData.value)
        until { viewModel.chooseOrderLiveData.value != null }
        assertEquals("Pick one", viewModel.chooseOrderLiveData.value!!.title)
        assertFalse(viewModel.loadingLiveData.value!!)
        viewModel.loadPreCancelTravelInfo("t1")
        until { viewModel.preCancelTravelInfoLiveData.value != null }
        // The errno-1 answer shows its errmsg as a toast and clears the info that "t1" loaded back
        // to null.
        viewModel.loadPreCancelTravelInfo("t3")
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Travel closed", ShadowToast.getTextOfLatestToast())
        assertFalse(viewModel.loadingLiveData.value!!)
        assertEquals(null, viewModel.preCancelTravelInfoLiveData.value)
    }

    class Subscriber {
        val events = mutableListOf<Any>()
        @Subscribe fun onGoTop(e: GoTopEvent) { events += e }
        @Subscribe fun onPublished(e: PublishTravelSuccessEvent) { events += e }
        @Subscribe fun onRefresh(e: RefreshOrderAreaEvent) { events += e }
        @Subscribe fun onFilterClick(e: FilterClickEvent) { events += e }
    }

    @Test
    fun carpoolEventsReachSubscribers() {
        val subscriber = Subscriber()
        EventBus.getDefault().register(subscriber)
        // No `FilterClickEvent` is posted here, so exactly three events are expected.
        listOf(GoTopEvent(), PublishTravelSuccessEvent(), RefreshOrderAreaEvent()).forEach { EventBus.getDefault().post(it) }
        EventBus.getDefault().unregister(subscriber)
        assertEquals(3, subscriber.events.size)
    }

    /**
     * Builds an item carrying a city-selection row type and its payload.
     */
    private fun item(type: Int, data: Any) = object : BaseViewHolder.ItemData {
        override fun getType() = type
        override fun getData() = data
    }

    @Test
    fun selectCityRowsShowAroundCityGridAndHeader() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val cities = SFCDestCityResponse.CityGroup("Nearby", listOf(Address("1", "A"), Address("2", "B")))
            val around = HhSfcLayoutAroundCityViewBinding.bind(activity.showSelectCityRow(item(ItemViewType.AROUND_CITY, cities)).itemView)
            assertEquals("Nearby", around.titleView.text.toString())
            // The nearby-city grid uses four spans and has one adapter item per address in the
            // group.
            assertEquals(4, (around.recyclerView.layoutManager as GridLayoutManager).spanCount)
            assertEquals(2, around.recyclerView.adapter!!.itemCount)
            val header = activity.showSelectCityRow(item(ItemViewType.CITY_HEADER, CityHeader("Pick a city"))).itemView
            assertEquals("Pick a city", HhSfcLayoutCityHeaderViewBinding.bind(header).titleView.text.toString())
        }
    }

    @Test
    fun matchOrderListShowsLoadedCardsFiltersRefreshTrackAndOpenPassengerCard() {
        pointServerHere()
        // Builds an order list answer with one passenger card per title, each with the subtitle "2
        // seats".
        fun cards(vararg titles: String) = titles.joinToString(",", """{"errno":0,"data":{"passenger_cards":[""", "]}}") {
            """{"title":{"text":"$it"},"sub_text":"2 seats"}"""
        }
        // Answers consumed in order: the first load (two cards), the area change (one card), the
        // county change (an error) and two 500s for the invite-error and card-callback reloads.
        server.enqueue(MockResponse().setBody(cards("To airport", "To station")))
        server.enqueue(MockResponse().setBody(cards("To harbour")))
        server.enqueue(MockResponse().setBody("""{"errno":1,"errmsg":"No orders here"}"""))
        repeat(2) { server.enqueue(MockResponse().setResponseCode(500)) }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val fragment = controller.get().showMatchOrderList()
            // The second child of the fragment's root holds the rows. Each row is a TextView
            // showing the title and subtitle on two lines.
            val rows = (fragment.requireView() as ViewGroup).getChildAt(1) as ViewGroup
            fun shown() = List(rows.childCount) { (rows.getChildAt(it) as TextView).text.toString() }
            // Consumes the first load's request before waiting for its two rows.
            sent()
            until { rows.childCount == 2 }
            assertEquals(listOf("To airport\n2 seats", "To station\n2 seats"), shown())
            // An area change tracks a popular-filter event with the area name and reloads with the
            // area ID.
            BusinessAreaChangedListener(fragment).onChanged(Address("c", "City"), Address("a1", "Airport"))
            assertEquals(mapOf("filter_type" to "popular_select", "content" to "Airport"), OmegaSDK.getTrackedEvents().last().attrs)
            assertEquals(true, sent().contains("area_id=a1"))
            until { rows.childCount == 1 }
            assertEquals(listOf("To harbour\n2 seats"), shown())
            // Picking a county reloads with that county's ID.
            SimpleListChangedListener(fragment).onChanged(SFCSimpleListDialog.PickItem("East", Address("k1", "East")))
            assertEquals(true, sent().contains("county_id=k1"))
            until { rows.childCount == 0 }
            // The errno-1 answer empties the list and shows its errmsg as a toast.
            assertEquals("No orders here", ShadowToast.getTextOfLatestToast())
            // The invite error and a card callback with `false` each send one reload, and the two
            // `sent()` calls consume them, which makes five requests in all.
            InviteErrorListener(fragment).onInviteError()
            PassengerCardCallback(fragment, null).invoke(false)
            sent(); sent()
            assertEquals(5, server.requestCount)
            val subscriber = Subscriber()
            EventBus.getDefault().register(subscriber)
            // Clicking the popular filter posts a single `FilterClickEvent`.
            fragment.popularFilter!!.performClick()
            EventBus.getDefault().unregister(subscriber)
            assertEquals(FilterClickEvent::class.java, subscriber.events.single().javaClass)
            // A callback with a card and `true` opens the detail page, passing the card title as
            // an extra.
            PassengerCardCallback(fragment, SFCOrderResponse.PassengerCard(SFCOrderResponse.Text("To airport"), "2 seats")).invoke(true)
            val started = shadowOf(controller.get()).nextStartedActivity
            assertEquals(SFCTravelBeforeDetailActivity::class.java.name, started.component!!.className)
            assertEquals("To airport", started.getStringExtra(SFCTravelBeforeDetailActivity.EXTRA_TITLE))
            // The lambda stores its position under "param_sfc_match_order_list_position", so 3
            // reads back as 3.
            assertEquals(3, PositionIntentLambda(3)(Intent()).getIntExtra("param_sfc_match_order_list_position", 0))
        }
    }
}
