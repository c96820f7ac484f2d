/*
 * Reports the trip-evaluate click event with the given state as its single "state" attribute.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.didi.sdk.business.api.EventTracker

/** Events of the trip-end evaluation. */
object EvaluateTracker {

    @JvmStatic
    fun trackEvaluateState(state: Int) {
        EventTracker.getInstance().trackEvent("hh_driver_trip_evaluate_ck", mapOf<String, Any>("state" to state))
    }
}
