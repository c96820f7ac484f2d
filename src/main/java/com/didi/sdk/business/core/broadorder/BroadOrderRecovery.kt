package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.ActivityChecker
import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.serving.ServingOrderManager
import com.didi.sdk.business.core.broadorder.dispatch.BroadOrderDispatcher
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * Restores pending work when the app returns to the foreground. Only state 1 counts as active; any
 * other value just logs.
 */
internal class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {

    override fun onForegroundStateChanged(state: Int) {
        if (state == 1) {
            BusinessLogger.getInstance()
                    .log(TAG, "onAppStatChanged to ACTIVE")
            // 回到前台 1 秒后检查进行中订单及一起援单缓存
            ThreadUtils.postDelayed({
                var msInfo = ServingOrderManager.getInstance()
                val orderCache = msInfo.getOrderStore().get()
                // A valid serving order whose page isn't already showing takes priority. It is
                // dispatched and reported, and the broadcast order cache is skipped.
                if (orderCache != null && orderCache.isValid()
                    && !msInfo.isOrderPageShowing()) {
                    BroadOrderDispatcher.dispatchServingOrder(orderCache.getOrderId())
                    msInfo.getServingCallback().onServingOrder(orderCache.getOrderId())
                    return@postDelayed
                }

                // 缓存的一起援单已过期时只回传抢单结果，否则重新展示
                val broadData = BroadOrderManager.getInstance()
                // Broadcast orders are re-shown only when the feature is enabled and the main
                // activity is not on top.
                if (broadData.isEnabled() && !ActivityChecker.getInstance().isMainActivity(ActivityStackManager.getInstance().getTopActivity())) {
                    val broadOrder: BroadOrder? = broadData.getOrderCache().get()
                    // An expired cached order is not shown; only a strive result with its id is
                    // reported.
                    if (broadOrder != null && broadOrder.isExpired()) {
                        BusinessLogger.getInstance().log(TAG, "check broadOrder cache when enter foreground, cache is expired, post canceled")
                        broadData.getOrderCache().onStriveResult(BroadOrderStriveResult(broadOrder.getOrderId()))
                        return@postDelayed
                    }
                    broadData.showBroadOrder(broadData.getOrderCache().get())
                }
            }, 1000L)
        } else {
            BusinessLogger.getInstance()
                .log(TAG, "onAppStatChanged to INACTIVE")
        }
    }

    companion object {
        private const val TAG = "BroadOrderRecovery"
    }
}
