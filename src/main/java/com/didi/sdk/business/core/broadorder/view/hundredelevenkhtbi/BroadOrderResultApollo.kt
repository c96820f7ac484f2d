/*
 * Reads the hhdriver_broadorder_result_notify_perf_track toggle on every call, with false passed
 * as the default, so toggle changes take effect without any cached state.
 */
package com.didi.sdk.business.core.broadorder.view.hundredelevenkhtbi

import com.didi.sdk.business.api.ToggleServiceProvider
import kotlin.jvm.JvmStatic

/**
 * 抢单结果相关apollo
 */
object BroadOrderResultApollo {
    private const val TAG = "BroadOrderResultApollo"

    /**
     * 抢单结果通知性能监测 开关
     * true:表示允许进行性能监测  false:表示不允许进行性能监测
     */
    @JvmStatic
    fun allowTrack(): Boolean =
        ToggleServiceProvider.getInstance()
            .getToggle(
                "hhdriver_broadorder_result_notify_perf_track",
                false
            ).allow()
}
