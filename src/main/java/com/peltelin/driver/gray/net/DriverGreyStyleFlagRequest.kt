/*
 * Asks the server whether the home page should use the grey style and reports the answer through
 * the given callback. request builds a worker-thread call to getIndexGrayStyle on the configured
 * base URL. The response handler turns a payload whose data says grey style into
 * onNeedApplyGreyStyle and anything else into onNoNeedApplyGreyStyle.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.business.api.ServerConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestClient
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didichuxing.foundation.rpc.annotation.ThreadType

// 请求首页灰度样式开关
class DriverGreyStyleFlagRequest : GreyStyleFlagRequest {
    override fun request(callback: GreyStyleFlagRequest.Callback) {
        val requestCallback = object : NetRequestCallback<GrayStyleResponse?> {
            override fun onReceiveResponse(requestId: String?, response: GrayStyleResponse?) {
                val content = response?.data
                // A null response, missing data or a false flag all fall back to no grey style.
                if (response != null && content != null && content.isGrayStyle()) {
                    callback.onNeedApplyGreyStyle()
                } else {
                    callback.onNoNeedApplyGreyStyle()
                }
            }

            // Network errors count as a negative answer rather than leaving the caller without a
            // reply.
            override fun onReceiveError(requestId: String?, error: BaseNetResponse?) {
                callback.onNoNeedApplyGreyStyle()
            }
        }
        val request = NetRequest.Builder()
            .setHost(ServerConfig.getInstance().baseUrl)
            .setApi("getIndexGrayStyle")
            .setThreadType(ThreadType.WORKER)
            .build()
        NetRequestClient.getInstance().send<GrayStyleResponse?>(
            request,
            requestCallback
        )
    }
}
