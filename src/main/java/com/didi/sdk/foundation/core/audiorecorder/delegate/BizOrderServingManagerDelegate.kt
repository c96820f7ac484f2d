/*
 * Gives recording code one fixed order-serving manager, while each call asks the supplier again.
 * With none, registrations are dropped and no orders are reported.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener

/** Forwards to the order-serving manager that the supplier gives at call time; no orders when there is none. */
class BizOrderServingManagerDelegate(private val supplier: () -> BizOrderServingManager?) : BizOrderServingManager {
    /**
     * The result is empty, never null, so a caller such as a joinToString needs no null check.
     */
    override fun getServingOrderIds(): List<String> = supplier()?.getServingOrderIds() ?: emptyList()

    override fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        supplier()?.registerTravelServingStateChangedListener(listener)
    }

    /**
     * Each unregister goes to the manager supplied at that moment. It matches a registration only
     * while the supplier keeps returning the same manager.
     */
    override fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        supplier()?.unregisterTravelServingStateChangedListener(listener)
    }

    override fun registerOrderOrStateChangedListener(listener: OrderOrStateChangedListener) {
        supplier()?.registerOrderOrStateChangedListener(listener)
    }

    override fun unregisterOrderOrStateChangedListener(listener: OrderOrStateChangedListener) {
        supplier()?.unregisterOrderOrStateChangedListener(listener)
    }
}
