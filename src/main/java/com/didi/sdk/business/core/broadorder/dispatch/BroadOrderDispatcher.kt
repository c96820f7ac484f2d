/*
 * Logs each serving order id, then passes it to servingOrderListener; with no listener set, the id
 * is only logged. The last listener assigned replaces any earlier one.
 */
package com.didi.sdk.business.core.broadorder.dispatch

import com.didi.sdk.business.api.BusinessLogger

/** Hands a serving order to be resumed to the listener that the serving page registers. */
object BroadOrderDispatcher {

    fun interface ServingOrderListener {
        fun onDispatchServingOrder(orderId: String)
    }

    var servingOrderListener: ServingOrderListener? = null

    @JvmStatic
    fun dispatchServingOrder(orderId: String) {
        BusinessLogger.getInstance().log("BroadOrderDispatcher", "dispatchServingOrder $orderId")
        servingOrderListener?.onDispatchServingOrder(orderId)
    }
}
