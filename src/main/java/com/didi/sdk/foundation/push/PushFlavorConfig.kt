/*
 * Requests a new push ticket from the passport service after a kick-off, and adds passport push
 * parameters to push-ID upload maps. addPushOnKickOffError resets the shared retry counter and
 * starts requestPushTicket. That method checks login, sends the request, repeats it on errno 50000
 * until MAX_RETRY is used up, and reports onSuccess or onFail to the callback. The counter lives
 * in the companion object, so overlapping kick-off flows share it.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.PassportServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetHosts
import com.didi.sdk.foundation.net.NetRequestClient
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson

internal class PushFlavorConfig {

    companion object {
        /**
         * Counts the retries made in the current ticket flow; only addPushOnKickOffError resets
         * it.
         */
        private var mRetry = 0
        /**
         * With 1, a first 50000 reply triggers one more request; a second 50000 reaches
         * onFail(50000).
         */
        private const val MAX_RETRY = 1
        private const val ERROR_INTERNAL = 50000

        /**
         * 被踢下线后，重新请求pushTicket
         */
        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            mRetry = 0
            requestPushTicket(callback)
        }

        /**
         * 请求pushTicket，返回50000时最多重试MAX_RETRY次
         */
        private fun requestPushTicket(callback: PushConnStateListener.Callback?) {
            val passportHolder = PassportServiceProvider.getInstance().getPassportService()
            // When the user is not logged in or there is no passport service, it fails at once
            // with -1 and sends no request.
            if (passportHolder?.isLogin() != true) {
                callback?.onFail(-1)
                return
            }

            NetRequestClient.getInstance().send(
                NetRequest.Builder().setHost(
                    NetHosts.getHost(
                        PushContext.getEnvironment()
                    )
                )
                .setPath("/passport/login/v5/pushTicket")
                .addParam("q", Gson().toJson(mapOf(
                    "appid" to PushContext.getAppId(),
                    "ticket" to PushContext.getTicket()
                )))
                .build(),
                object : NetRequestCallback<BaseNetResponse> {
                    override fun onReceiveResponse(id: String?, value: BaseNetResponse) {
                        // With a null callback the reply is ignored and no retry is made, because
                        // the retry branch sits inside let.
                        callback?.let { listener ->
                            if (value.errno == 0) {
                                listener.onSuccess()
                            } else if (value.errno == ERROR_INTERNAL) {
                                if (mRetry < MAX_RETRY) {
                                    mRetry ++
                                    requestPushTicket(callback)
                                } else {
                                    listener.onFail(value.errno)
                                }
                            } else {
                                listener.onFail(value.errno)
                            }
                        }

                    }

                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        // Transport errors are not retried and report -1, the same code as the
                        // login failure.
                        callback?.onFail(-1)
                    }
                }
            )
        }

        /**
         * 上报PushId附加的参数
         */
        @JvmStatic
        fun resolvePushIdUploadParams(map: MutableMap<String, Any?>) :MutableMap<String, Any?>{
            val passportHolder = PassportServiceProvider.getInstance().getPassportService()
            val pushParams = passportHolder?.getPushParamsProvider()?.getParams()
            // Null or empty params leave the map unchanged; keys it already holds are overwritten,
            // and the same map is returned.
            if (pushParams?.isNotEmpty() == true) {
                map.putAll(pushParams)
            }
            return map
        }

    }
}
