/*
 * Robolectric tests of the POI page parameters: PoiSelectParam turning its fields and user
 * callback into a request map, and copying and serializing itself; PoiDeleteParam filling its map
 * from passengerId when no callback is set; and MainActivity inflating the info-gathering
 * explanation into its page.
 */
package com.sdk.poibase

import android.view.ViewGroup
import android.widget.TextView
import com.peltelin.driver.MainActivity
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class PoiParamsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds an RpcPoi whose base_info carries only a latitude and a longitude, which is all the
     * select tests read.
     */
    private fun poi(lat: Double, lng: Double) = RpcPoi().apply { base_info = RpcPoiBaseInfo().apply { this.lat = lat; this.lng = lng } }

    @Test
    fun poiSelectParamBuildsRequestParams() {
        val param = PoiSelectParam<Any, Any>()
        param.token = "field-token"
        param.isSearch = 1
        param.currentAddress = poi(30.5, 114.3).base_info
        // The callback's token differs from the field token set above, so the later token
        // assertion shows which source wins.
        param.getUserInfoCallback = object : UserInfoCallback {
            override fun getToken() = "cb-token"
            override fun getUserId() = "42"
        }
        param.startPoiAddressPair = PoiSelectPointPair(poi(30.5, 114.3))
        val map = param.buildSelectParamMap(app)
        assertEquals("com.peltelin.driver", map["app_id"])
        assertEquals("cb-token", map["token"])
        assertEquals("42", map["user_id"])
        assertEquals(1, map["is_search"])
        assertEquals("map_default", map["caller_id"])
        // currentAddress and the start pair both sit at 30.5, so this passes whichever of the two
        // select_lat is taken from.
        assertEquals(30.5, map["select_lat"])
        assertTrue(param.hasStartPoiAddress())
        assertFalse(param.hasEndPoiAddress())
        val copy = param.copy()
        // The copy shares the very same start pair object rather than a clone of it.
        assertSame(param.startPoiAddressPair, copy.startPoiAddressPair)
        // the page parameter travels in an Intent: everything it holds serializes
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(param)
    }

    @Test
    fun poiDeleteParamFallsBackToPassengerId() {
        val param = PoiDeleteParam().apply { passengerId = "p1"; poiId = "poi" }
        val map = param.buildDeleteParamMap(app)
        // No user callback is set here, so user_id must come from passengerId.
        assertEquals("p1", map["user_id"])
        assertEquals("poi", map["poiid"])
        // No coordinates are set, so select_lat is expected as 0.0, a Double rather than null.
        assertEquals(0.0, map["select_lat"])
    }

    @Test
    fun infoGatheringExplainContainerInflatesIntoThePage() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.showCommuteInfoGatheringExplain(PoiSelectParam<Any, Any>())
            // The page is the first child of the content frame, and the explanation must be its
            // last child.
            val page = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            assertEquals(activity.getString(com.sdk.address.R.string.commute_info_gathering_explain), (page.getChildAt(page.childCount - 1) as TextView).text)
        }
    }
}
