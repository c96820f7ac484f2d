/*
 * Tracks where the server clock sits relative to configured boom time ranges and reports NONE,
 * ORDER_BOOM_COMING or ORDER_BOOMING to the listener. refreshConfig hands a changed config to
 * checkBoomStatus on the main handler. checkBoomStatus emits a state and re-posts itself for the
 * next boundary, so only one check is pending at a time. Times are in seconds and are converted to
 * milliseconds only for delays.
 */
package com.didi.sdk.business.core.assistantwindow.business

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ServerTimeManager
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didi.sdk.business.core.assistantwindow.util.AssistantWindowLog
import com.didi.sdk.tools.utils.MainHandler

class OrderBoomManager(private val listener: OnOrderBoomStatusChangeListener) {
    interface OnOrderBoomStatusChangeListener {
        fun onChanged(@BusinessSubState state: Int)
    }

    private var config: OrderBoomConf? = null

    /**
     * One shared instance, so removeCallbacks can cancel the previously posted check before a new
     * one is scheduled.
     */
    private val checkBoomStatusTask = Runnable { checkBoomStatus() }

    fun refreshConfig(newConfig: OrderBoomConf?) {
        // Runs on the main handler so config and the task are touched from one thread; an equal
        // config skips the recheck.
        MainHandler.post {
            // 和上一次的raw对象做比较
            if (config != newConfig) {
                this.config = newConfig
                checkBoomStatus()
            }
        }
    }

    /**
     * 根据当前服务端的时间，来判断是否处于boom，或者boom即将到来
     */
    private fun checkBoomStatus() {
        // 结束定时器
        removeCheckBoomStatusTask()
        val serverTime = ServerTimeManager.getInstance().timeInfo.serverTime
        val range = getLatestBoomRange(serverTime)
        val diff = config?.timeOffset ?: 0L
        BusinessLogger.getInstance().info(AssistantWindowLog.TAG, "range: $range, serverTime: $serverTime, diff: $diff")
        if (range == null) {
            // Nothing is rescheduled here, so a later range is only picked up on the next config
            // change.
            listener.onChanged(BusinessSubState.NONE)
        } else {
            val startTime = range.startTime ?: 0L
            val endTime = range.endTime ?: 0L
            // startTime使用fake的
            val fakeStartTime = startTime - diff
            if (serverTime < fakeStartTime) {
                // 根据serverTime还是没有到开始时间，只要状态是none
                listener.onChanged(BusinessSubState.NONE)
                // 到开始时间就拉起状态
                MainHandler.postDelayed(checkBoomStatusTask, (fakeStartTime - serverTime) * 1000)
            } else if (serverTime < startTime) {
                // serverTime>fakeStartTime，const还没到时间，状态应该是coming
                listener.onChanged(BusinessSubState.ORDER_BOOM_COMING)
                // 又到开始时间就拉起状态
                MainHandler.postDelayed(checkBoomStatusTask, (startTime - serverTime) * 1000)
            } else if (serverTime < endTime) {
                listener.onChanged(BusinessSubState.ORDER_BOOMING)
                // 到结束时间就复位状态
                MainHandler.postDelayed(checkBoomStatusTask, (endTime - serverTime) * 1000)
            } else {
                listener.onChanged(BusinessSubState.NONE)
            }
        }
    }

    private fun removeCheckBoomStatusTask() {
        MainHandler.removeCallbacks(checkBoomStatusTask)
    }

    /**
     * 获取当前serverTimeInSecond(s)所处于的最后一个boom时间段（服务端给的都是秒，使用前注意将单位转成毫秒）
     */
    private fun getLatestBoomRange(currentTimeInSeconds: Long): OrderBoomConf.BoomRange? {
        val boomRanges = config?.boomRanges
        if (boomRanges.isNullOrEmpty()) {
            return null
        }
        // Each range claims the span from the previous range's end to its own end, so [100,200)
        // and [300,400) give the second range at 250 and null at 450; a null endTime leaves an
        // empty span.
        for (index in boomRanges.indices) {
            val range = boomRanges[index]
            val lastTime = if (index > 0) {
                boomRanges[index - 1].endTime
            } else {
                0L
            } ?: 0L
            val endTime = range.endTime ?: 0L
            if (currentTimeInSeconds in lastTime until endTime) {
                return range
            }
        }
        return null
    }
}
