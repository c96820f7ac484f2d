package com.didi.sdk.foundation.net.core.initconfig

import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import okhttp3.Call
import okhttp3.Response

/**
 * 响应拦截器
 */
interface INetResponseInterceptor {

    /**
     * for RPC HttpResponse
     */
    fun interceptResponse(response: HttpRpcResponse?): HttpRpcResponse?

    /**
     * for Okhttp Response
     */
    fun interceptNewResponse(call: Call, response: Response?): Response?

}
