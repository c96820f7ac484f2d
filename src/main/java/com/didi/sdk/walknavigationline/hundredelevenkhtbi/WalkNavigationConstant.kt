/*
 * Holds the walking-route request path pieces and the entrance names that WalkNavigationOmegaUtil
 * matches to choose an event. It also holds distance bounds of 20 and 400.
 */
package com.didi.sdk.walknavigationline.hundredelevenkhtbi

class WalkNavigationConstant {
    companion object {
        const val HOST = "https://navigation.example/";
        const val REQUEST_WALK_LINE = "navi/v1/order/walking/";
        const val WAIT_PICK_ENTRANCE = "wait_pick"
        const val ORDER_END_ENTRANCE = "order_end"
        const val WAIT_RSP_ENTRANCE = "call_wait"
        const val ON_TRIP_ENTRANCE = "on_trip"
        const val DISTANCE_MIN = 20;
        const val DISTANCE_MAX = 400;
    }
}
