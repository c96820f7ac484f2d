/*
 * Tests navigation helpers one at a time: the route URL signer, the traffic-event filter of the
 * avoid-traffic manager, distance formatting and walk distance, Omega tracking of reroute timing
 * and walk-navigation exposure, and the equality rules of route models. Tracking tests read back
 * the newest entries of OmegaSDK's recorded events. The traffic test turns on a global Apollo flag
 * and turns it off again in finally, so later tests see it off.
 */
package com.didi.hawiinav

import com.didi.hawiinav.core.engine.MatchedRouteInfo
import com.didi.hawiinav.hundredelevenqknxco.RouteUrlSigner
import com.didi.hawiinav.http.SignUtil
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2
import com.didi.hawiinav.outer.navigation.manager.AvoidTrafficManager
import com.didi.hawiinav.outer.navigation.manager.WayOutTrackerManager
import com.didi.sdk.walknavigationline.hundredelevenkhtbi.WalkNavigationConstant
import com.didi.sdk.walknavigationline.hundredelevenkhtbi.WalkNavigationOmegaUtil
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didi.hawiinav.route.hundredelevengvayvb.GuideInfo
import com.didi.hawiinav.route.hundredelevengvayvb.RouteItem
import com.didi.hawiinav.route.hundredelevengvayvb.TurnDetail
import com.didi.hawiinav.route.hundredelevenyiobsancc.DistanceFormatter
import com.didi.map.outer.model.LatLng
import com.didi.map.alpha.adapt.MapUtil
import com.didi.map.base.TrafficEventRoutePoint
import com.didi.map.common.ApolloHawaii
import com.didi.map.constant.HostConstant
import com.didi.map.core.element.TrafficEventElement
import com.didi.map.outer.map.DidiMapExt
import com.didi.navi.outer.navigation.NaviRoute
import com.didi.sdk.walknavigationline.hundredelevenkhtbi.DistanceUtil
import com.didi.sdk.walknavigationline.model.DoubleGeo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    @Test
    fun routeUrlSignerSignsARealUrl() {
        val signer = RouteUrlSigner()
        val url = "/navi/v1/route?x=1"
        signer.sign(url)
        // The signed text is method, route host, path with query and a User-Agent line using the
        // full-width colon U+FF1A, each ending in a newline; the signer must match SignUtil's
        // signature of exactly these bytes.
        val text = "GET\n${HostConstant.getROUTE_SERVER()}\n$url\nUser-Agent\uff1a${MapUtil.getUserAgent()}\n"
        assertEquals(SignUtil.sign(text.toByteArray()), signer.signature)
        // A null URL gives null instead of a signature.
        assertNull(RouteUrlSigner().sign(null))
    }

    @Test
    fun avoidTrafficManagerListsTheEventsAheadOfTheMatchedPoint() {
        val map = DidiMapExt()
        val first = TrafficEventElement(1, 3, 10.0)
        val second = TrafficEventElement(2, 4, 0.0)
        val behind = TrafficEventElement(3, 1, 0.0)
        // All three events sit on route 7, the same id as the current route and the match entry,
        // and are added in the order second, first, behind.
        listOf(second, first, behind).forEach { map.trafficEventRoutePoints.add(TrafficEventRoutePoint(7, it)) }
        val wrapper = NavigationWrapper_V2().apply { currentRoute = NaviRoute("7"); didiMap = map }
        // With matched index 2, only behind, whose second argument 1 is below it, is expected to
        // be dropped; the other two come back in insertion order, not re-sorted.
        wrapper.naviManager.matches[7L] = MatchedRouteInfo().apply { index = 2 }
        ApolloHawaii.isAvoidLightOpen = true
        try {
            AvoidTrafficManager(wrapper).appendTrafficIconList()
            assertEquals(listOf(second, first), wrapper.trafficEvents)
            wrapper.naviManager.matches.clear()
            // Set to an empty list first, so the null asserted next proves the call overwrote it
            // when the route has no match.
            wrapper.trafficEvents = emptyList()
            AvoidTrafficManager(wrapper).appendTrafficIconList()
            assertNull(wrapper.trafficEvents)
        } finally {
            ApolloHawaii.isAvoidLightOpen = false
        }
    }

    @Test
    fun distanceFormatterAndWalkDistance() {
        // 25 m formats to an empty string, metres under a kilometre keep 米, and kilometres show
        // one decimal that is dropped when zero, so 5000 gives 5公里.
        assertEquals("", DistanceFormatter.formatDistance(25))
        assertEquals("500米", DistanceFormatter.formatDistance(500))
        assertEquals("5.4公里", DistanceFormatter.formatDistance(5400))
        assertEquals("5公里", DistanceFormatter.formatDistance(5000))
        // One degree of latitude along one meridian; 111195 m within 1 m matches that arc on a
        // sphere of radius 6371 km.
        assertEquals(111195.0, DistanceUtil.distanceBetween(DoubleGeo(30.0, 114.0), DoubleGeo(31.0, 114.0)), 1.0)
    }

    @Test
    fun wayOutTrackerReportsRerouteTiming() {
        val tracker = WayOutTrackerManager()
        tracker.start(2)
        tracker.end("r1", true, "0")
        val attrs = OmegaSDK.getTrackedEvents().last { it.eventId == WayOutTrackerManager.EVENT_NAME }.attrs
        assertEquals(2, attrs["idx"])
        assertEquals(1, attrs["result"])
        // idx echoes start's argument, result maps true to 1, and diff_time must equal
        // receive_time minus trigger_time of the same event.
        assertEquals(attrs["receive_time"] as Long - attrs["trigger_time"] as Long, attrs["diff_time"])
    }

    @Test
    fun walkNavigationTrackingPicksEventByEntrance() {
        // A blank order id with the wait-pick entrance yields only status and page_id, with no
        // order key; the on-trip entrance uses its own event id and carries orderId.
        WalkNavigationOmegaUtil.trackWalkNavigationSW(" ", 3, WalkNavigationConstant.WAIT_PICK_ENTRANCE)
        WalkNavigationOmegaUtil.trackWalkNavigationSW("o1", 6, WalkNavigationConstant.ON_TRIP_ENTRANCE)
        val events = OmegaSDK.getTrackedEvents().takeLast(2)
        assertEquals(mapOf("status" to 3, "page_id" to "pickwait"), events[0].attrs)
        assertEquals("map_dropoff_walk_navigation_sw", events[1].eventId)
        assertEquals("o1", events[1].attrs["orderId"])
    }

    @Test
    fun routeModelsCompareGuidesAndNearItems() {
        fun guide(code: String) = GuideInfo().apply { details = arrayListOf(TurnDetail().apply { this.code = code }) }
        // Guides compare by their turn details, so equal codes give equal guides.
        assertEquals(guide("1"), guide("1"))
        assertNotEquals(guide("1"), guide("2"))
        val toll = GuideInfo().apply { setTollType(2) }
        assertEquals("部分路段收费", toll.tollDescription)
        val a = RouteItem().apply { location = LatLng(30.0, 114.0) }
        val b = RouteItem().apply { location = LatLng(30.0005, 114.0) }
        // 0.0005 degrees of latitude is about 55.6 m, so the items are near within 60 but not
        // within 50.
        assertTrue(a.isNear(b, 60))
        assertFalse(a.isNear(b, 50))
        assertEquals(a, b.copy().apply { location = LatLng(30.0, 114.0) })
        assertEquals(null, RouteItem(RouteItem()).location)
    }
}
