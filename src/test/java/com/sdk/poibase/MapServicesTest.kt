/*
 * Unit tests for the poibase map helpers. They cover the map time tracker's one-shot show-time
 * event, logging gated by a local flag and a remote toggle, the no-encrypt and navigation-feature
 * toggles, the pickup parameter maps, and BaseModel RPC services calling a MockWebServer. Toggles
 * are set in the test toggle store and events are read back from the tracking SDK, so most
 * assertions observe side effects rather than return values.
 */
package com.sdk.poibase

import android.util.Log
import com.didi.common.map.MapVendor
import com.didi.common.maptype.MapTypeHelper
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import android.os.Looper
import com.didichuxing.foundation.rpc.RpcService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MapServicesTest {

    @Test
    fun mapTimeTrackerReportsShowTimeOnce() {
        val tracker = MapTimeTracker.getInstance()
        // clear resets the tracker so the one-shot event can fire again.
        tracker.clear()
        tracker.markMapCreate()
        tracker.setAnnotationUpdate(114.0, 30.0, 5L)
        tracker.setAnnotationUpdate(115.0, 31.0, 6L)
        val events = OmegaSDK.getTrackedEvents().filter { it.eventId == "map_element_show_time" }
        // Two annotation updates give one event. It holds the first update time, 5, while show
        // time stays -1 because only map creation was marked.
        assertEquals(1, events.size)
        assertEquals(5L, events[0].attrs[MapTimeTracker.ANNOTATION_UPDATE_TIME_KEY])
        assertEquals(-1, events[0].attrs[MapTimeTracker.MAP_SHOW_TIME_KEY])
        tracker.clear()
        // After clear, even without markMapCreate, the next update reports again, which makes a
        // second event.
        tracker.setAnnotationUpdate(114.0, 30.0, 7L)
        assertEquals(2, OmegaSDK.getTrackedEvents().count { it.eventId == "map_element_show_time" })
    }

    @Test
    fun mapLogWritesWhenEnabledAndRemoteWhenSwitchedOn() {
        MapLog.setEnabled(true)
        MapLog.info("Track", "%s=%s", "a", 1)
        MapLog.setEnabled(false)
        // The formatted message gains a trailing space. The debug call after disabling writes
        // nothing.
        assertEquals(listOf("Track a=1 "), ShadowLog.getLogsForTag("maplog").map { it.msg })
        MapLog.debug("Track", "b")
        assertEquals(1, ShadowLog.getLogsForTag("maplog").size)
        // With the remote switch on, logging resumes at INFO level although the local flag stays
        // false.
        Apollo.setToggle("map_log_enable_switcher_2", true, null)
        MapLog.info("Track", "c")
        assertEquals(Log.INFO, ShadowLog.getLogsForTag("maplog").last().type)
        assertEquals("Track c ", ShadowLog.getLogsForTag("maplog").last().msg)
    }

    @Test
    fun mapSwitchAllowsNoEncryptByUid() {
        assertFalse(MapSwitch.isNoEncryptAllowed("12"))
        // The uid param is a comma list. 34 is in it, and an empty uid is still refused.
        Apollo.setToggle("map_poi_database_no_encrypt", true, JSONObject("""{"params":{"uid":"12,34","plan":0}}"""))
        assertTrue(MapSwitch.isNoEncryptAllowed("34"))
        assertFalse(MapSwitch.isNoEncryptAllowed(""))
    }

    @Test
    fun mapTypeHelperKeepsTheDefaultForThisApp() {
        val app = RuntimeEnvironment.getApplication()
        // A vendor that is passed in is kept, and null falls back to DIDI.
        assertEquals(MapVendor.GOOGLE, MapTypeHelper.getMapVendor(MapVendor.GOOGLE, app))
        assertEquals(MapVendor.DIDI, MapTypeHelper.getMapVendor(null, app))
        // The navi feature is empty until the toggle supplies NAVI_FEATURE.
        assertEquals("", MapTypeHelper.getNaviFeature())
        Apollo.setToggle("didimap_android_hwi_navi_feature_toggle", true, JSONObject("""{"params":{"NAVI_FEATURE":"lane"}}"""))
        assertEquals("lane", MapTypeHelper.getNaviFeature())
    }

    @Test
    fun pickupAdditionParamSendsPoi() {
        val param = PickupAdditionParam().apply { userLocLat = 30.5f; reqType = "init" }
        assertEquals(30.5f, param.buildPickupParamMap(RuntimeEnvironment.getApplication())["user_loc_lat"])
        // With no poi set, poi_info is the string "NULL". Once set, it is JSON text holding the
        // poi id.
        assertEquals("NULL", param.toPoiParamMap()["poi_info"])
        param.poiInfo = com.sdk.poibase.model.RpcPoi().apply {
            base_info = com.sdk.poibase.model.RpcPoiBaseInfo().apply { lat = 30.5; lng = 114.3; poi_id = "p" }
        }
        val map = param.toPoiParamMap()
        assertEquals("p", JSONObject(map["poi_info"] as String).getString("poi_id"))
    }

    /**
     * The service interface handed to createService. The method name becomes the last path
     * segment, giving /poi/getPoi below.
     */
    interface PoiService : RpcService {
        fun getPoi(params: Map<String, Any>, callback: RpcService.Callback<Map<String, String>>)
    }

    @Test
    fun baseModelCreatesServicesThatCallTheServer() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("{\"name\":\"Home\"}"))
            val service = BaseModel(RuntimeEnvironment.getApplication()).createService(PoiService::class.java, server.url("/poi").toString())
            var answer: Map<String, String>? = null
            service.getPoi(mapOf("poi_id" to "p"), object : RpcService.Callback<Map<String, String>> {
                override fun onSuccess(value: Map<String, String>) { answer = value }
                override fun onFailure(e: IOException) {}
            })
            val request = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertEquals("/poi/getPoi", request.path)
            // The params map is sent as a JSON body.
            assertEquals("{\"poi_id\":\"p\"}", request.body.readUtf8())
            // Sleeps 20 ms and idles the main looper, up to 100 times, until the callback has set
            // answer.
            repeat(100) { if (answer == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
            assertEquals(mapOf("name" to "Home"), answer)
        }
    }
}
