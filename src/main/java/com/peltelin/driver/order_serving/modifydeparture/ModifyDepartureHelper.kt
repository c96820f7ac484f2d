/*
 * Copies the departure name and coordinates from a departure-change push onto the matching order
 * held by OrderCacheManager.
 */
package com.peltelin.driver.order_serving.modifydeparture

import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureMsg
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager

/** Applies a changed departure to the cached order. */
object ModifyDepartureHelper {

    @JvmStatic
    fun onModifyDeparturePushReceived(msg: ModifyDepartureMsg?) {
        // A null message, a null oid or an order missing from the cache ends the call with nothing
        // changed.
        val order = OrderCacheManager.getInstance().getOrder(msg?.oid ?: return) ?: return
        order.mFromName = msg.fromName
        order.mFromLat = msg.fromLat
        order.mFromLng = msg.fromLng
    }
}
