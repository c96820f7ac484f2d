/*
 * Every outcome becomes one callback call. Failures become a BaseNetResponse whose errno is -1 or
 * the HTTP status. A parsed body goes to onReceiveResponse. One OkHttpClient and one Gson serve
 * every request, and params go out form-encoded.
 */
package com.didi.sdk.foundation.net

import android.os.Handler
import android.os.Looper
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The app's net client: sends a [NetRequest] with okhttp and hands the answer, parsed by gson into
 * the callback's type argument, to the callback on the request's thread.
 */
class NetRequestClient private constructor() {

    private val client = OkHttpClient()
    private val gson = Gson()

    /** Sends [request] at once; returns the okhttp call, or null when the url is not valid. */
    fun <T> send(request: NetRequest, callback: NetRequestCallback<T>): Any? {
        // The url doubles as the request id passed to both callback methods.
        val id = request.url
        val form = FormBody.Builder()
        request.params.forEach { (key, value) -> if (value != null) form.add(key, value.toString()) }
        val call = try {
            // Building the request throws IllegalArgumentException for a url okhttp cannot parse.
            // That becomes an errno -1 error and a null return.
            client.newCall(Request.Builder().url(id).method(request.method.name, form.build()).build())
        } catch (e: IllegalArgumentException) {
            deliver(request) { callback.onReceiveError(id, error(-1, e.message)) }
            return null
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(request) { callback.onReceiveError(id, error(-1, e.message)) }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!it.isSuccessful) {
                        // A non-2xx status, for example 404, reaches onReceiveError with errno 404
                        // and the HTTP message.
                        deliver(request) { callback.onReceiveError(id, error(it.code, it.message)) }
                        return
                    }
                    val result: T = try {
                        // A body that gson reads as null, such as an empty one, counts as a
                        // failure with errno -1, like any parse error.
                        gson.fromJson<T>(it.body!!.string(), responseType(callback)) ?: throw IOException("Empty answer")
                    } catch (e: Exception) {
                        deliver(request) { callback.onReceiveError(id, error(-1, e.message)) }
                        return
                    }
                    deliver(request) { callback.onReceiveResponse(id, result) }
                }
            }
        })
        return call
    }

    private fun deliver(request: NetRequest, block: () -> Unit) {
        // With MAIN, the block is posted to the main looper. Any other thread type runs it at
        // once: on okhttp's callback thread, or on the sender's thread for the invalid-url case.
        if (request.threadType == ThreadType.MAIN) Handler(Looper.getMainLooper()).post(block) else block()
    }

    private fun error(errno: Int, errmsg: String?) = BaseNetResponse().also {
        it.errno = errno
        it.errmsg = errmsg
    }

    /** The type argument that the callback's class gives NetRequestCallback (or a sub-interface). */
    private fun responseType(callback: Any): Type {
        var cls: Class<*>? = callback.javaClass
        while (cls != null) {
            // For object : NetRequestCallback<Foo>, the anonymous class's own interface gives Foo.
            // A type-variable or wildcard argument is skipped. The interfaces of those interfaces
            // are not searched. With nothing found, the parse target is BaseNetResponse.
            for (type in cls.genericInterfaces + listOfNotNull(cls.genericSuperclass)) {
                if (type is ParameterizedType &&
                    NetRequestCallback::class.java.isAssignableFrom(type.rawType as Class<*>)
                ) {
                    val argument = type.actualTypeArguments[0]
                    if (argument is Class<*> || argument is ParameterizedType) return argument
                }
            }
            cls = cls.superclass
        }
        return BaseNetResponse::class.java
    }

    companion object {
        /**
         * Created on first getInstance; lazy's default lock keeps it one instance across threads.
         */
        private val INSTANCE by lazy { NetRequestClient() }

        @JvmStatic
        fun getInstance(): NetRequestClient = INSTANCE
    }
}
