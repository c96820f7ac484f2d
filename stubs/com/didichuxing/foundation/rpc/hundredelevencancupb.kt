// Stand-in for the RPC framework's service factory under the name its POI callers use (outside code): as
// RpcServiceFactory does, each call of a hundredelevenlihwpaphw interface is POSTed with okhttp, its first argument
// as JSON, to the base URL followed by the method's name; the JSON answer, parsed by gson into the type of the
// call's callback, reaches that callback on the main thread.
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

class hundredelevencancupb(private val context: Context) {

    fun <T : hundredelevenlihwpaphw> hundredelevengvayvb(type: Class<T>, baseUrl: String): T {
        val root = (RpcServiceFactory.baseUrls[baseUrl] ?: baseUrl).trimEnd('/')
        return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            val callback = args.last() as hundredelevenlihwpaphw.hundredelevengvayvb_2<Any?>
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
    fun hundredelevengvayvb(name: String): hundredelevenyiobsancc<hundredelevenrvqppn, hundredelevendussmzh> =
        object : hundredelevenyiobsancc<hundredelevenrvqppn, hundredelevendussmzh> {
            override fun toString() = name
        }

    fun hundredelevengvayvb(): Context = context

    private companion object {
        val client = OkHttpClient()
        val gson = Gson()
        val main by lazy { Handler(Looper.getMainLooper()) }
    }
}
