/*
 * Runs broad-order and state-detection flows inside the driver app. The first test uses
 * LocalServerApplication, whose canned HTTP answers and push sockets let it push a new order, win
 * it and follow the serving card; the others bind adapters and view binders on plain views, parse
 * county settings with Gson and post device messages to a MockWebServer. The helpers pump the
 * Robolectric main looper: foreground starts and closes MainActivity and advances the clock a
 * second, waitFor polls a condition, and shows searches the window for text.
 */
package com.didi.sdk.business.core.broadorder

import android.content.Context
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.api.serving.ServingOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.hundredelevengvayvb.RecommendListAdapter
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.RewardRecommend
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.business.core.safety.collect.core.upload.UploadDeviceMsgManager
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.google.gson.Gson
import com.peltelin.driver.MainActivity
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.app.LocalServerApplication
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemAutoGrabLayoutBinding
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHeadIconViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHotMapRecommendViewBinder
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.MultiTypeAdapter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BroadCoreTest {
    private val app = DriverApplication.getInstance()

    private fun foreground() {
        // Starting and closing MainActivity takes the app through foreground; advancing one second
        // runs work delayed up to then.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 200 rounds of idling plus a 50 ms sleep, about 10 s, before the final assert fails
        // if the condition is still false.
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (condition()) return else Thread.sleep(50) }
        assertTrue(condition())
    }

    private fun MainActivity.shows(text: String) =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    @Config(application = LocalServerApplication::class)
    fun broadOrderRecoveryReportsExpiredBroadOrderAndPushedOrderWonResumesItsServingCard() {
        // A serving order is stored and a broad order received at 0 ms, long expired, is cached;
        // coming to foreground must clear it.
        ServingOrderManager.getOrderStore().set(NOrderInfo())
        val cache = BroadOrderManager.getInstance().getOrderCache()
        cache.put(BroadOrder("b2", receivedAtMs = 0))
        foreground()
        assertNull(cache.get())

        val local = app as LocalServerApplication
        local.server.use {
            // The scene card request answers with a right card titled Airport, the text the
            // serving card shows after resuming.
            local.answers["/dGetSceneCard"] = MockResponse().setBody("""{"errno":0,"data":{"right_card":{"title":"Airport"}}}""")
            // Waits up to 10 s for the app to open its push socket.
            val socket = local.pushSockets.poll(10, TimeUnit.SECONDS)!!
            // Builds a frame of app push type whose payload type is the given push and whose
            // payload names order b1.
            fun push(type: PushMessageType) = socket.send(JSONObject().put("msg_type", MsgType.kMsgTypeAppPushMessageReq.value)
                .put("payload_type", type.value).put("payload", JSONObject().put("oid", "b1")).toString())
            Robolectric.buildActivity(MainActivity::class.java).setup().use { main ->
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq)
                waitFor { main.get().shows("b1") }
                // Winning the order removes the b1 card and makes b1 the current cached order.
                push(PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq)
                waitFor { !main.get().shows("b1") }
                assertEquals("b1", OrderCacheManager.getInstance().currentOrder.mOrderId)
                // Pause, stop, restart and resume bring the app back to foreground, which must
                // show the serving card and mark the order page showing.
                main.pause().stop().restart().resume()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                waitFor { main.get().shows("Airport") }
                assertTrue(ServingOrderManager.isOrderPageShowing())
            }
            // Closing the activity when use ends clears the order page flag.
            assertFalse(ServingOrderManager.isOrderPageShowing())
        }
    }

    @Test
    fun rewardRecommendRowsShowItemAndNaviReportsLocation() {
        val clicks = mutableListOf<Pair<MapServiceProvider.LocationInfo, String?>>()
        val adapter = RecommendListAdapter(object : RecommendListAdapter.OnRecommendListListener {
            override fun onNaviClick(locationInfo: MapServiceProvider.LocationInfo, id: String?) { clicks += locationInfo to id }
        })
        val item = object : KFPanelInfo.IMultiItemType {
            override val type = RecommendListAdapter.TYPE_CARD
            override val data = RewardRecommend("r1", "Airport", "T2", "Road 1", "1.2km", listOf("x2"), listOf("peak"), null)
        }
        adapter.items = listOf(item)
        val holder = adapter.createViewHolder(FrameLayout(app), RecommendListAdapter.TYPE_CARD)
        adapter.bindViewHolder(holder, 0)
        val view = holder.itemView
        assertEquals("Airport", view.findViewById<android.widget.TextView>(R.id.reward_recommend_title_tv).text.toString())
        assertEquals("1.2km", view.findViewById<android.widget.TextView>(R.id.reward_recommend_distance_desc_tv).text.toString())
        view.findViewById<android.view.View>(R.id.reward_recommend_navi_tv).performClick()
        // The navi click reports the third constructor argument as the location name and the first
        // as the id.
        assertEquals("T2" to "r1", clicks.single().first.name to clicks.single().second)
        // The click also tracks an event whose tags attribute is x2.
        assertEquals("x2", OmegaSDK.getTrackedEvents().last().attrs["tags"])
    }

    @Test
    fun countyOrderTextsAndH5Json() {
        val order = Gson().fromJson("""{"setting_items":{"county_region":{"is_open":1,"county_info":{"choose_county_info":
            {"market_county_info":{"county_desc":"East"},"county_region_list":[{"county_id":"1","county_desc":"A"},{"county_desc":""},{"county_desc":"B"}]}}}}}""",
            CountyOrder::class.java)
        val region = order.settingItems!!.countyRegion!!
        assertEquals("Take orders in East", region.getOpenButtonDescResult())
        // Counties with an empty description are skipped and the rest joined with 、.
        assertEquals("Selected counties: A、B", region.countyInfo!!.getChooseCountyDescResult())
        order.updateCountyInfoByH5("""{"county_order_info":{"county_region_list":[{"county_id":"9","county_desc":"C"}]}}""")
        // A truncated JSON update is ignored, so the county C update stays.
        order.updateCountyInfoByH5("""{"county_order_info":{"county_region_list":[""")
        assertEquals("""{"county_order_info":{"county_region_list":[{"county_id":"9","county_desc":"C"}]}}""", order.getH5CallbackCountyInfoJson())
        // Submit values are the county list alone; with the region's open flag 0 they become
        // empty.
        assertEquals("""{"county_region_list":[{"county_id":"9","county_desc":"C"}]}""", order.getSubmitSelectCountyValues())
        region.open = 0
        assertEquals("", order.getSubmitSelectCountyValues())
    }

    @Test
    fun uploadDeviceMsgPostsBase64ParamToTheBaseUrlOfItsTime() {
        // Runs twice, each time with a new server whose URL is stored as base_url just before
        // upload, so upload must read the base URL at call time.
        repeat(2) { MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"errno":0}"""))
            app.getSharedPreferences("business_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit()
            UploadDeviceMsgManager.upload("bt", ReportMsg(1, 2, 1))
            val param = JSONObject(server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()).getString("param")
            // param is Base64 of the JSON report, decoded with NO_WRAP.
            assertEquals("""{"collect_type":1,"grant_status":2,"toggle_status":1}""", String(Base64.decode(param, Base64.NO_WRAP)))
            // The success log can come after the request, so the main looper is idled with short
            // sleeps before it is checked.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (ShadowLog.getLogsForTag("SafetyCollect").isNotEmpty()) return@repeat
                Thread.sleep(20)
            }
            assertTrue(ShadowLog.getLogsForTag("SafetyCollect").any { it.msg == "bt, upload success" })
        } }
    }

    @Test
    fun stateDetectionRowsBindAndHotMapCardOpensHotMap() {
        // Inflates the auto-grab row binding and sets its title to show the generated binding
        // works.
        HhStateDetectionItemAutoGrabLayoutBinding.inflate(LayoutInflater.from(app)).txTitle.text = "auto"
        val reported = mutableListOf<Pair<MapServiceProvider.NavInfo?, Int>>()
        val nav = MapServiceProvider.NavInfo(MapServiceProvider.LocationInfo("P", "A", "T"), 1.0, 2.0)
        // The second recommend item carries no nav info.
        val adapter = MultiTypeAdapter(listOf(CommonHeadIconBean("u"), RecommendData("i", "Hot", listOf(RecommendData.RecommendItem("P", nav), RecommendData.RecommendItem("Q", null)))))
        adapter.register(CommonHeadIconBean::class.java, CommonHeadIconViewBinder())
        adapter.register(RecommendData::class.java, CommonHotMapRecommendViewBinder(app) { n, t -> reported += n to t })
        val parent = FrameLayout(app)
        adapter.onBindViewHolder(adapter.createViewHolder(parent, adapter.getItemViewType(0)), 0)
        val card = adapter.createViewHolder(parent, adapter.getItemViewType(1)) as CommonHotMapRecommendViewBinder.ViewHolder
        adapter.onBindViewHolder(card, 1)
        assertEquals("Hot", card.binding.tvTitle.text.toString())
        // Binding the card tracks the hot map card show event.
        assertEquals("hh_state_detection_hotmap_card_sw", OmegaSDK.getTrackedEvents().last().eventId)
        card.binding.container.performClick()
        // Tapping the card opens the hot map URL.
        assertEquals(HotMapApi.HOT_MAP_URL, shadowOf(app).nextStartedActivity.dataString)
        val rows = card.binding.rvList.adapter as MultiTypeAdapter
        val row = rows.createViewHolder(card.binding.rvList, rows.getItemViewType(0))
        rows.onBindViewHolder(row, 0)
        row.itemView.performClick()
        // Only the first row was clicked, and its nav info arrives paired with 1.
        assertEquals(listOf<Pair<MapServiceProvider.NavInfo?, Int>>(nav to 1), reported)
    }
}
