/*
 * Each call makes a new framework factory with the given context and asks it for a service of the
 * type, bound to baseUrl.
 */
package com.didi.sdk.keyreport

import android.content.Context
import com.didichuxing.foundation.rpc.RpcService

/** The key-report RPC services, each on its own base URL, made by the RPC framework. */
object RpcServiceFactory {

    @JvmStatic
    fun <T : RpcService> getRpcService(context: Context, type: Class<T>, baseUrl: String): T =
        com.didichuxing.foundation.rpc.RpcServiceFactory(context).newRpcService(type, baseUrl)
}
