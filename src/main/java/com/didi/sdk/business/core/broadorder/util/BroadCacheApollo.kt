/*
 * Holds the cache expiry time for broad orders, in seconds, from the kfdriver_broadorder_cache
 * toggle. The value is read once when the object is first used and is updated again whenever the
 * toggle observer fires.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.BusinessLogger
import com.didichuxing.apollo.sdk.IToggle
import kotlin.jvm.JvmStatic

/**
 *  缓存相关的apollo配置
 */
object BroadCacheApollo {
    private const val TAG = "BroadCacheApollo"
    // 最大缓存单订单的时间上限
    private const val MAX_ORDER_LIFE_SECOND = 3600
    // 缓存订单过期时间( 秒 ）
    private var cacheExpireTimeSecond = 0

    /**
     * The value is widened to Long before multiplying. For example, 3600 seconds becomes 3600000
     * ms.
     */
    @JvmStatic
    fun getCacheExpireTimeMs(): Long = cacheExpireTimeSecond.toLong() * 1000

    init {
        // 先添加监听，再主动拉取；避免获取时差
        val toggle = ToggleServiceProvider.getInstance().observeToggle("kfdriver_broadorder_cache") {
            refreshConfig(it)
        }
        refreshConfig(toggle)
    }

    /**
     * 取值
     */
    private fun refreshConfig(toggle: IToggle) {
        // MAX_ORDER_LIFE_SECOND (3600) is the default value passed to getParam.
        cacheExpireTimeSecond = toggle.experiment.getParam(
            "cache_expire_time_second", MAX_ORDER_LIFE_SECOND
        )
        BusinessLogger.getInstance()
            .info(TAG, "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond")
    }
}
