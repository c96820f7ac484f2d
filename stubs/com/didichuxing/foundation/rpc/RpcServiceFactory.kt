// Stand-in for the RPC framework's service factory (outside code): each call of an RpcService interface is POSTed
// with okhttp, its first argument as JSON, to the base URL followed by the method's name; the JSON answer, parsed
// by gson into the type of the call's Callback, reaches that callback on the main thread.
package com.didichuxing.foundation.rpc

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy

class RpcServiceFactory(val context: Context) {

    fun <T : RpcService> newRpcService(type: Class<T>, baseUrl: String): T {
        val root = (baseUrls[baseUrl] ?: baseUrl).trimEnd('/')
        return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            val callback = args.last() as RpcService.Callback<Any?>
            val resultType = (method.genericParameterTypes.last() as ParameterizedType).actualTypeArguments[0]
            val body = gson.toJson(args.first()).toRequestBody("application/json".toMediaType())
            client.newCall(Request.Builder().url("$root/${method.name}").post(body).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    main.post { callback.onFailure(e) }
                }

                override fun onResponse(call: Call, response: Response) {
                    val result = try {
                        response.use {
                            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                            gson.fromJson<Any?>(it.body!!.string(), resultType)
                        }
                    } catch (e: Exception) {
                        main.post { callback.onFailure(e as? IOException ?: IOException(e)) }
                        return
                    }
                    main.post { callback.onSuccess(result) }
                }
            })
            null
        })
    }

    /** A raw call by name: this stand-in has no raw transport, so it answers a call that carries only the name. */
    fun newRpc(name: String): Rpc<RpcRequest, RpcResponse> =
        object : Rpc<RpcRequest, RpcResponse> {
            override fun toString() = name
        }

    companion object {
        private val client = OkHttpClient()
        private val gson = Gson()
        private val main by lazy { Handler(Looper.getMainLooper()) }

        /** Base URL settings: a run maps a service's base URL to another one (a server on this machine). */
        @JvmField
        val baseUrls = HashMap<String, String>()
    }
}
