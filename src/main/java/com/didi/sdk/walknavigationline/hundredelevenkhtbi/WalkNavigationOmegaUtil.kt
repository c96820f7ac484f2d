/*
 * Reports walking-navigation exposure events through OmegaSDK. Each event carries a status code
 * and, when one is present, the order id. The event name and page_id depend on which entrance the
 * caller passes.
 */
package com.didi.sdk.walknavigationline.hundredelevenkhtbi

import com.didichuxing.omega.sdk.init.OmegaSDK

object WalkNavigationOmegaUtil {
    /**
     * The status codes run from 1 to 6, each one more than the one before, so inserting a value in
     * the middle shifts every later code.
     */
    const val STATUS_LOCATION_FAILED = 1
    const val STATUS_NO_RESULT = STATUS_LOCATION_FAILED + 1
    const val STATUS_RESULT_STRAIGHT_LINE = STATUS_NO_RESULT + 1
    const val STATUS_REQUEST_FAILED = STATUS_RESULT_STRAIGHT_LINE + 1
    const val STATUS_OVER_DISTANCE_LIMIT = STATUS_REQUEST_FAILED + 1
    const val STATUS_RESULT_CURVE = STATUS_OVER_DISTANCE_LIMIT + 1

    fun trackWalkNavigationSW(orderId: String?, status: Int, entranceSence: String) {
        val maps: MutableMap<String, Any> = HashMap()
        // A null or blank order id is left out of the event entirely rather than sent empty.
        if (!orderId.isNullOrBlank()) {
            maps["orderId"] = orderId
        }
        maps["status"] = status
        var eventName = "map_walk_navigation_sw"
        // call_wait and wait_pick keep the default event name and add a page_id. order_end and
        // on_trip switch the event name and send no page_id. Any other entrance sends the default
        // name with no page_id.
        when (entranceSence) {
            WalkNavigationConstant.WAIT_RSP_ENTRANCE -> {
                maps["page_id"] = "callwait"
            }
            WalkNavigationConstant.WAIT_PICK_ENTRANCE -> {
                maps["page_id"] = "pickwait"
            }
            WalkNavigationConstant.ORDER_END_ENTRANCE -> {
                eventName = "map_finish_walk_navigation_sw"
            }
            WalkNavigationConstant.ON_TRIP_ENTRANCE -> {
                eventName = "map_dropoff_walk_navigation_sw"
            }
        }
        OmegaSDK.trackEvent(eventName, maps)

    }
}
