/*
 * Sends the order-boom dialog's show and click events through EventTracker; a null strategy is
 * sent as a null map value, not dropped.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.EventTracker

/** Events of the order-boom intercept dialog. */
object OrderBoomTracker {
    fun trackShow(strategy: Int?) {
        EventTracker.getInstance().trackEvent("hh_order_boom_intercept_sw", mapOf("strategy" to strategy))
    }

    fun trackClick(strategy: Int?, text: String) {
        EventTracker.getInstance().trackEvent("hh_order_boom_intercept_ck", mapOf("strategy" to strategy, "text" to text))
    }
}
