/*
 * Counts location-report errors and emits one tracking event each time the count reaches a limit
 * taken from a remote toggle, then starts counting again. The companion registers itself as that
 * toggle's change listener when first initialized. The limit is set at init and refreshed on every
 * toggle change. A limit of zero or less turns counting off entirely. Callers clear the count
 * through resetLocReportErrCount.
 */
package com.didi.sdk.business.core.locationreport.utils

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didichuxing.apollo.sdk.IToggle

/**
 * 定位上报跟踪工具类
 */
class LocationReportTrackUtil {

    companion object : ToggleServiceProvider.OnToggleChangedListener {

        private const val TAG = "HhLocationReportTrackUtil -> "

        //位置上报异常
        const val ERR_TYPE_REPORT_EXCEPTION = 1

        //上报失败，唤醒已连接
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 2

        //上报失败，唤醒未连接
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 3

        //上报的坐标集合为空
        const val ERR_TYPE_LOC_EMPTY = 4

        //定位上报异常，连续出错多少次后主动上报一次
        private var locUploadErrCountLimit = 0

        /**
         * Errors counted since the last emitted event or reset; it only advances while the limit
         * is positive.
         */
        private var locUploadErrCount = 0

        init {
            val toggle = ToggleServiceProvider.getInstance().getToggle(
                "kfdriver_mixing_err_report", false, this
            )
            refreshLocReportErrCountLimit(toggle)
        }

        override fun onToggleChanged(toggle: IToggle) {
            refreshLocReportErrCountLimit(toggle)
        }

        /**
         * A disallowed toggle or a missing experiment both leave the limit at 0, which disables
         * tracking.
         */
        private fun refreshLocReportErrCountLimit(toggle: IToggle) {

            if (toggle.allow()) {
                val config = toggle.experiment
                locUploadErrCountLimit =
                    config?.getParam("loc_report_err_count_down", 0) ?: 0
            } else {
                locUploadErrCountLimit = 0
            }


            if (locUploadErrCountLimit > 0) {
                BusinessLogger.getInstance()
                    .info("${TAG}坐标流上传异常监控已开启，每出错${locUploadErrCountLimit}次上报一次埋点")
            } else {
                BusinessLogger.getInstance()
                    .info("${TAG}坐标流上传异常监控已禁用")
            }
        }


        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            if (locUploadErrCountLimit <= 0) {
                return
            }

            // Example: with limit 3, the third call logs, sends tech_loc_report_fail tagged only
            // with this call's errType, and sets the count back to 0.
            locUploadErrCount++
            if (locUploadErrCount >= locUploadErrCountLimit) {
                BusinessLogger.getInstance()
                    .info("${TAG}坐标流上报异常（已连续失败${locUploadErrCount}次）")
                EventTracker.getInstance()
                    .trackEvent(
                        "tech_loc_report_fail",
                        mapOf("err_type" to errType))
                locUploadErrCount = 0
            }
        }

        annotation class LocReportErrType
    }
}
