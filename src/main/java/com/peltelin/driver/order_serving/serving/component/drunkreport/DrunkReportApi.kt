/*
 * Builds and sends the two drunk-passenger requests against the server's base URL. getReportInfo
 * fetches the question for an order, and report sends the driver's answer to that question's id.
 * Both go through one request builder and one send step.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.ServerConfig
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestClient
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/** The drunk-passenger report's two calls, answered on the main thread. */
internal object DrunkReportApi {

    fun getReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        send(request("dGetDrunkReportInfo").addParam("oid", orderId), callback)
    }

    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        send(
            request("dDrunkReport").addParam("oid", orderId).addParam("question_id", questionId)
                .addParam("answer_type", answerType), callback
        )
    }

    /**
     * The host is read from ServerConfig on each call, so a base URL changed while the app runs
     * applies to the next request.
     */
    private fun request(api: String) = NetRequest.Builder().setHost(ServerConfig.getInstance().baseUrl).setApi(api)
        .setThreadType(ThreadType.MAIN)

    /**
     * The request is built only here, after the caller has added every parameter to the builder.
     */
    private fun <T> send(builder: NetRequest.Builder, callback: NetRequestCallback<T>) {
        NetRequestClient.getInstance().send(builder.build(), callback)
    }
}
