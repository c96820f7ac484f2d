/*
 * Wraps the two evaluation uploads. uploadQuestion sends one answered questionnaire question, and
 * uploadSatisfaction sends the chosen satisfaction state. Both go through the same request builder
 * and send step.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.request

import com.didi.sdk.business.api.ServerConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestClient
import com.didichuxing.foundation.rpc.annotation.ThreadType

/** Uploads the driver's answers of the trip-end evaluation; callbacks run on the main thread. */
class QuestionUploader {

    fun uploadQuestion(
        orderId: String,
        questionId: String?,
        questionBody: String?,
        questionStage: Int,
        answerState: Int,
        answerText: String?,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        // Every argument goes out as a request parameter under its snake_case name. Null ids,
        // bodies or texts are passed to addParam unchanged.
        send(
            request("dUploadFeedbackQuestion").addParam("oid", orderId).addParam("question_id", questionId)
                .addParam("question_body", questionBody).addParam("question_stage", questionStage)
                .addParam("answer_state", answerState).addParam("answer_text", answerText), callback
        )
    }

    /** Submits the chosen satisfaction state of the order. */
    fun uploadSatisfaction(orderId: String?, stateEvaluate: Int, callback: NetRequestCallback<BaseNetResponse>) {
        send(request("dUploadSatisfaction").addParam("oid", orderId).addParam("state_evaluate", stateEvaluate), callback)
    }

    /**
     * Each call reads the base URL from ServerConfig afresh, so a changed URL applies from the
     * next upload on.
     */
    private fun request(api: String) =
        NetRequest.Builder().setHost(ServerConfig.getInstance().baseUrl).setApi(api).setThreadType(ThreadType.MAIN)

    /**
     * A new NetRequest is built for each call, so one QuestionUploader can serve several uploads.
     */
    private fun send(builder: NetRequest.Builder, callback: NetRequestCallback<BaseNetResponse>) {
        NetRequestClient.getInstance().send(builder.build(), callback)
    }
}
