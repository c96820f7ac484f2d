package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult

/** The broad-order module: its config, the cached broadcast order, and who shows it. */
object BroadOrderManager {

    /** The last broadcast order; a strive result for it clears it and reaches the result listener. */
    class OrderCache {
        @Volatile
        private var order: BroadOrder? = null
        var striveResultListener: ((BroadOrderStriveResult) -> Unit)? = null

        fun get(): BroadOrder? = order

        fun put(order: BroadOrder?) {
            this.order = order
        }

        fun onStriveResult(result: BroadOrderStriveResult) {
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

    /** Called at start: keeps the config and registers the foreground recovery. */
    fun init(config: BroadOrderBusinessConfig) {
        if (this.config != null) return
        this.config = config
        AppStateServiceProvider.getInstance().addForegroundStateChangeListener(BroadOrderRecovery())
    }

    fun isEnabled(): Boolean = config != null

    fun getOrderCache(): OrderCache = orderCache

    fun showBroadOrder(order: BroadOrder?) {
        if (order != null) orderShower?.invoke(order)
    }
}
