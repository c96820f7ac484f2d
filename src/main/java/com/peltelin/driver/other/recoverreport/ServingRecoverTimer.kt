/*
 * Refreshes the cached last-alive timestamp on the main handler right away and then repeatedly,
 * until the callback is removed.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.tools.utils.MainHandler

/**
 * 定义一个轮询定时器，默认每15s刷一遍缓存的最新时间戳
 *
 * 开启定时器时立即刷一次
 */
object ServingRecoverTimer {

    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            val lastTime = System.currentTimeMillis() / 1000L
            RecoverReportCache.lastKillTimestamp = lastTime

            // Intervals below 15 seconds are raised to 15, so a configured 10 gives 15 s and 30
            // gives 30 s.
            val duration = Math.max(ServingRecoverControlApollo.DEFAULT_MIN_DURATION, ServingRecoverControlApollo.getServingRecoverDuration())

            BusinessLogger.getInstance().info("RecoverReportManager -> 更新本地时间戳（轮询）：lastTime = $lastTime")
            MainHandler.postDelayed(this, duration * 1000L)
        }
    }

    /**
     * 移除已有的轮询后立即开启
     */
    fun startTimer() {
        // Removing first keeps only one polling chain alive if startTimer is called again.
        MainHandler.removeCallbacks(mRunnable)
        MainHandler.post(mRunnable)
    }

    /**
     * 停止轮询
     */
    fun onDestroy() {
        MainHandler.removeCallbacks(mRunnable)
    }
}
