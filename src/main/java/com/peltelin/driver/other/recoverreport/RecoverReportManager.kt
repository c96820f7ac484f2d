/*
 * Keeps a record of the order ids being served so that, on the next launch, an event can report
 * them with the last time the app was known to be alive. updateCacheByIntoCharge fills the cache
 * when serving starts. startRecoverReport sends any cached ids and then starts
 * ServingRecoverTimer, which keeps refreshing lastKillTimestamp until onDestroy stops it. Both
 * entry points do nothing while the stored switch in ServingRecoverControlApollo is off.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.UserInfoStore
import com.didi.sdk.tools.utils.StringUtil
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager

/**
 * 司机端应用终止上报
 * 1、启动上报时，若存在缓存的oids，则上报缓存的终止时间；
 * 2、开启一个定时器，定时更新终止时间；
 *
 * 进入送驾态时，缓存oids、travelId、终止时间
 */
object RecoverReportManager {

    const val TAG = "RecoverReportManager -> "

    @JvmStatic
    fun startRecoverReport() {
        // Unless the switch is on and a user is logged in, neither the report nor the timer
        // starts.
        if (!ServingRecoverControlApollo.getServingRecoverControl() || !UserInfoStore.getInstance().isLogin()) {
            return
        }
        val oids = RecoverReportCache.oids
        if (!StringUtil.isEmpty(oids)) {
            val map = hashMapOf<String, Any>()
            map["oid"] = oids
            map["lastkill_timestamp"] = RecoverReportCache.lastKillTimestamp
            // Timestamps are in seconds, matching how lastKillTimestamp is stored.
            map["launch_timestamp"] = System.currentTimeMillis() / 1000
            EventTracker.getInstance().trackEvent("hh_driver_terminate_app_bt", map)

            BusinessLogger.getInstance().info(
                TAG
                        + "上报：oids = $oids, lastTime = ${map["lastkill_timestamp"]}")
        }
        ServingRecoverTimer.startTimer()
    }

    @JvmStatic
    fun updateCacheByIntoCharge() {
        if (!ServingRecoverControlApollo.getServingRecoverControl()) {
            BusinessLogger.getInstance().info(TAG + "updateCacheByIntoCharge apollo == false")
            return
        }
        val servingOrderList = OrderCacheManager.getInstance().servingOrders
        if (servingOrderList.isEmpty()) {
            BusinessLogger.getInstance().info(TAG + "updateCacheByIntoCharge serving order is empty")
            return
        }
        var cacheOids = RecoverReportCache.oids
        // Whole ids are compared, so "12" is not taken as cached within "123".
        val cachedIds = cacheOids.split(",")
        val cacheTravelId = RecoverReportCache.travelId

        // When every serving id is already cached, the method returns before touching the
        // timestamp or travelId.
        val isOidsExisted = servingOrderList.all {
            cachedIds.contains(it.mOrderId)
        }
        if (isOidsExisted) {
            BusinessLogger.getInstance()
                .info(TAG + "updateCacheByIntoCharge current all order already exist")
            return
        }

        val travelId = OrderCacheManager.getInstance().currentOrder?.travelId

        // With the same non-empty travelId, missing ids are appended: a cache of "1,2" with
        // serving orders 2 and 3 becomes "1,2,3". Otherwise the cache is replaced by the serving
        // ids, here "2,3".
        if (!StringUtil.isEmpty(cacheTravelId) && cacheTravelId == travelId) {
            val diffOids = servingOrderList.filterNot {
                cachedIds.contains(it.mOrderId)
            }
            diffOids.forEach {
                cacheOids += ("," + it.mOrderId)
            }
        } else {
            cacheOids = servingOrderList.joinToString(",") { it.mOrderId }
        }
        // Stored in seconds; the timer keeps overwriting this value while it runs.
        val lastTime = System.currentTimeMillis() / 1000L
        RecoverReportCache.oids = cacheOids
        RecoverReportCache.travelId = travelId
        RecoverReportCache.lastKillTimestamp = lastTime
        BusinessLogger.getInstance().info(
            TAG
                    + "更新本地缓存信息（进送驾态）：oids = $cacheOids, travelId = $travelId, lastTime = $lastTime"
        )
    }

    @JvmStatic
    fun onDestroy() {
        BusinessLogger.getInstance().info(TAG + "onDestroy")
        ServingRecoverTimer.onDestroy()
    }
}
