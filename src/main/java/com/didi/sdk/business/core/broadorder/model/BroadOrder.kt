/*
 * Stamps a broadcast order with its arrival time.
 */
package com.didi.sdk.business.core.broadorder.model

import com.didi.sdk.business.core.broadorder.util.BroadCacheApollo

/** A broadcast order as cached on arrival; it expires after the toggle's cache time. */
class BroadOrder(private val orderId: String, private val receivedAtMs: Long = System.currentTimeMillis()) {

    fun getOrderId(): String = orderId

    /**
     * The comparison is strictly greater: received at 1_000 ms with a 30_000 ms cache time, the
     * order expires from 31_001 ms.
     */
    fun isExpired(): Boolean = System.currentTimeMillis() - receivedAtMs > BroadCacheApollo.getCacheExpireTimeMs()
}
