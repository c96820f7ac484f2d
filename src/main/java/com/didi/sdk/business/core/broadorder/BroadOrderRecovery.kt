/*
 * When the app comes back to the foreground, this waits one second and then restores what the
 * driver should see. A valid serving order whose page is not showing is dispatched again and
 * reported to the serving callback. Otherwise, a cached broad order is either reported as a strive
 * result if it has expired, or shown again. A move to the background is only logged.
 */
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

internal class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {

    override fun onForegroundStateChanged(state: Int) {
        // Any state value other than STATE_FOREGROUND goes to the logging branch.
        if (state == AppStateServiceProvider.STATE_FOREGROUND) {
            BusinessLogger.getInstance()
                    .log(TAG, "onAppStatChanged to ACTIVE")
            // 回到前台 1 秒后检查进行中订单及一起援单缓存
            ThreadUtils.postDelayed({
                val servingManager = ServingOrderManager.getInstance()
                val servingOrder = servingManager.getOrderStore().get()
                // A serving order whose page is already showing is skipped. The early return means
                // the broad-order cache is never checked while a serving order is handled.
                if (servingOrder != null && servingOrder.isValid()
                    && !servingManager.isOrderPageShowing()) {
                    BroadOrderDispatcher.dispatchServingOrder(servingOrder.getOrderId())
                    servingManager.getServingCallback().onServingOrder(servingOrder.getOrderId())
                    return@postDelayed
                }

                // 缓存的一起援单已过期时只回传抢单结果，否则重新展示
                val broadManager = BroadOrderManager.getInstance()
                // The cache is checked only when the feature is enabled and the top activity is
                // not the main activity.
                if (broadManager.isEnabled() && !ActivityChecker.getInstance().isMainActivity(ActivityStackManager.getInstance().getTopActivity())) {
                    val broadOrder: BroadOrder? = broadManager.getOrderCache().get()
                    if (broadOrder != null && broadOrder.isExpired()) {
                        BusinessLogger.getInstance().log(TAG, "check broadOrder cache when enter foreground, cache is expired, post canceled")
                        // An expired order is not shown again. Only a result built from its order
                        // id goes back to the cache.
                        broadManager.getOrderCache().onStriveResult(BroadOrderStriveResult(broadOrder.getOrderId()))
                        return@postDelayed
                    }
                    // The cache is read a second time here, so a null entry goes to showBroadOrder
                    // unchanged.
                    broadManager.showBroadOrder(broadManager.getOrderCache().get())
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
