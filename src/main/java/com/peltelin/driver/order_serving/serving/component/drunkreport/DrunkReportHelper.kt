/*
 * Wraps two drunk-report network calls, fetching report info for an order and submitting an
 * answer, and hands each outcome to one success or failure method of a caller-supplied callback. A
 * response counts as success only when it is non-null, its errno is 0 and its data is non-null;
 * any other response, or a network error, goes to the failure method. The report overload taking
 * TripInfoPageReportCallback forwards to the general one. That callback type sends a broadcast on
 * success. Instances cannot be created, so every entry point lives in the companion.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.sendBroadcast
import com.didi.sdk.tools.utils.StringUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

class DrunkReportHelper private constructor() {

    interface RequestReportInfoCallback {
        fun onGetReportInfo(info: DrunkReportInfo.Data)
        fun onGetReportInfoFailed()
    }

    interface ReportCallback {
        fun onReportSucceed(info: DrunkReportResult.Data)
        fun onReportFailed()
    }

    /**
     * Subclasses only have to supply onReportFailed, and they get the success broadcast by
     * default.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            // A subclass that overrides this without calling super sends no broadcast.
            sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

    companion object {
        internal const val ACTION_TRIP_DRUNK_REPORT_SUCCEED: String =
            "com.didi.sdk.business.api.action.drunk_report_succeed"

        internal const val REPORT_LOADING_TIMEOUT: Long = 6000
        internal const val REPORT_RESULT_SHOW_DURATION_IN_SECOND: Int = 3

        /**
         * Unlike report, this sends the request without first checking orderId for emptiness.
         */
        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportApi.getReportInfo(orderId, object : NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(requestId: String?, drunkReportInfo: DrunkReportInfo?) {
                    // A response with errno 1 still fails even when its data is present.
                    if (drunkReportInfo == null || drunkReportInfo.errno != 0 || drunkReportInfo.data == null) {
                        callback.onGetReportInfoFailed()
                    } else {
                        callback.onGetReportInfo(drunkReportInfo.data!!)
                    }
                }

                override fun onReceiveError(requestId: String?, baseNetResponse: BaseNetResponse?) {
                    callback.onGetReportInfoFailed()
                }
            })
        }

        @JvmStatic
        fun report(
            orderId: String?,
            questionId: String?,
            answerType: String,
            callback: TripInfoPageReportCallback
        ) {
            // The upcast makes overload resolution pick the ReportCallback version. Without it,
            // this call would resolve to this same method and recurse.
            report(orderId, questionId, answerType, callback as ReportCallback)
        }

        fun report(
            orderId: String?,
            questionId: String?,
            answerType: String?,
            callback: ReportCallback
        ) {
            // Inputs that StringUtil.isEmpty rejects fail right away, with no request sent. The !!
            // on the request below assumes this check also rejects null.
            if (StringUtil.isEmpty(orderId) || StringUtil.isEmpty(
                    questionId
                ) || StringUtil.isEmpty(answerType)
            ) {
                BusinessLogger.getInstance()
                    .log("", "report cancel")
                callback.onReportFailed()
                return
            }

            DrunkReportApi.report(orderId!!, questionId!!, answerType!!, object : NetRequestCallback<DrunkReportResult> {
                override fun onReceiveResponse(requestId: String?, drunkReportResult: DrunkReportResult?) {
                    // This uses the same success rule as requestWhenWaitPassenger, so a non-zero
                    // errno fails even with data present.
                    if (drunkReportResult == null || drunkReportResult.errno != 0 || drunkReportResult.data == null) {
                        callback.onReportFailed()
                    } else {
                        callback.onReportSucceed(drunkReportResult.data!!)
                    }
                }

                override fun onReceiveError(requestId: String?, baseNetResponse: BaseNetResponse?) {
                    callback.onReportFailed()
                }
            })
        }
    }
}
