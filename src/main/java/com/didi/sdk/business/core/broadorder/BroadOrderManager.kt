/*
 * Runs the broadcast-order flow once init has stored a config. A new-order push caches a
 * BroadOrder and hands it to orderShower. Every striven, failed, cancelled or won push goes
 * through OrderCache.onStriveResult, which clears the cached order when the ids match and calls
 * striveResultListener. A won order also becomes the current order in OrderCacheManager. isEnabled
 * is true only after init, which also registers a BroadOrderRecovery for foreground changes.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.push.didi.listener.hundredelevengvayvb.DriverNewOrderComingPushListener
import com.didi.sdk.foundation.push.didi.listener.hundredelevengvayvb.OrderCancelledPushListener
import com.didi.sdk.foundation.push.didi.listener.hundredelevengvayvb.OrderStriveFailPushListener
import com.didi.sdk.foundation.push.didi.listener.hundredelevengvayvb.OrderStriveSucceedPushListener
import com.didi.sdk.foundation.push.didi.listener.hundredelevengvayvb.OrderStrivenPushListener
import com.didichuxing.push.DiPush
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager

/** The broad-order module: its config, the cached broadcast order, and who shows it. */
object BroadOrderManager {

    /** The last broadcast order; a strive result for it clears it and reaches the result listener. */
    class OrderCache {
        @Volatile
        private var order: BroadOrder? = null
        /**
         * Invoked for every strive result, whether or not its id matched the cached order.
         */
        var striveResultListener: ((BroadOrderStriveResult) -> Unit)? = null

        fun get(): BroadOrder? = order

        fun put(order: BroadOrder?) {
            this.order = order
        }

        fun onStriveResult(result: BroadOrderStriveResult) {
            // Only a result for the cached id clears it: with order 7 cached, a result for 9
            // leaves 7 in place yet still reaches the listener.
            if (order?.getOrderId() == result.orderId) order = null
            striveResultListener?.invoke(result)
        }
    }

    private val orderCache = OrderCache()
    var config: BroadOrderBusinessConfig? = null
        private set
    var orderShower: ((BroadOrder) -> Unit)? = null

    @JvmStatic
    fun getInstance(): BroadOrderManager = this

    /**
     * Called at start: keeps the config and registers the foreground recovery and the broadcast-order pushes: a new
     * order is cached and shown, each outcome is reported as its strive result, a won order becomes the serving order.
     */
    fun init(config: BroadOrderBusinessConfig) {
        // A second init is ignored, so the push listeners and the recovery are registered only
        // once and the first config stays.
        if (this.config != null) return
        this.config = config
        AppStateServiceProvider.getInstance().addForegroundStateChangeListener(BroadOrderRecovery())
        DiPush.addListener(object : DriverNewOrderComingPushListener() {
            // The newest order replaces any cached one, then is shown; with no orderShower set it
            // is only cached.
            override fun onReceive(msg: DriverNewOrderComingReq) = BroadOrder(msg.oid).let {
                orderCache.put(it)
                showBroadOrder(it)
            }
        })
        DiPush.addListener(object : OrderStrivenPushListener() {
            override fun onReceive(msg: OspreyOrderStrivedReq) = orderCache.onStriveResult(BroadOrderStriveResult(msg.oid))
        })
        DiPush.addListener(object : OrderStriveFailPushListener() {
            override fun onReceive(msg: OspreyOrderStriveFailReq) = orderCache.onStriveResult(BroadOrderStriveResult(msg.oid))
        })
        DiPush.addListener(object : OrderCancelledPushListener() {
            override fun onReceive(msg: DriverOrderCancelledReq) = orderCache.onStriveResult(BroadOrderStriveResult(msg.oid))
        })
        DiPush.addListener(object : OrderStriveSucceedPushListener() {
            override fun onReceive(msg: OspreyOrderStriveSuccReq) {
                // The serving order is updated before the strive result, so the result listener
                // runs with OrderCacheManager already holding the won order; only the id is set on
                // the NOrderInfo.
                OrderCacheManager.getInstance().updateCurrentOrder(NOrderInfo().apply { mOrderId = msg.oid })
                orderCache.onStriveResult(BroadOrderStriveResult(msg.oid))
            }
        })
    }

    fun isEnabled(): Boolean = config != null

    fun getOrderCache(): OrderCache = orderCache

    fun showBroadOrder(order: BroadOrder?) {
        // A null order or an unset orderShower makes this do nothing.
        if (order != null) orderShower?.invoke(order)
    }
}
