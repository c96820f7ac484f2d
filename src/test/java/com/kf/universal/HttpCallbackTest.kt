/*
 * Checks that HttpCallback, passed as the RPC callback of a pay service, turns each reply into a
 * PayServiceCallback call. An errno of 0 with a data object parsed into Bill goes to onSuccess,
 * and a nonzero errno goes to onFail with its code and message. A data of the wrong shape, or no
 * answer at all, goes to onFail with -1 and the network-failed string. The base URL for pay is
 * pointed at a local server for the duration of the test.
 */
package com.kf.universal

import android.os.Looper
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.foundation.rpc.RpcService
import com.kf.universal.base.http.callback.HttpCallback
import com.kf.universal.base.http.callback.PayServiceCallback
import com.kf.universal.base.http.config.UrlConstants
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.pay.onecar.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class HttpCallbackTest {

    /**
     * The target of the data parse; amount comes from data.amount in the reply.
     */
    class Bill {
        var amount = 0
    }

    /**
     * The RPC interface that the factory builds for the pay base URL; getBill takes the request
     * params and the callback.
     */
    interface PayRpc : RpcService {
        fun getBill(params: Map<String, Any>, callback: RpcService.Callback<BaseResponse>)
    }

    @Test
    fun httpCallbackTurnsPayRpcResultIntoPayCallback() {
        val context = RuntimeEnvironment.getApplication()
        val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        // Removed again before the assertions so that other tests get the normal pay URL.
        RpcServiceFactory.baseUrls[UrlConstants.BASE_PAY_URL] = server.url("/").toString()
        val rpc = RpcServiceFactory(context).newRpcService(PayRpc::class.java, UrlConstants.BASE_PAY_URL)
        val results = mutableListOf<String>()
        // HttpCallback is raw, as pay calls hand it on
        @Suppress("UNCHECKED_CAST")
        val callback = HttpCallback(context, Bill::class.java, object : PayServiceCallback<Bill> {
            override fun onSuccess(data: Bill) { results += "ok:${data.amount}" }
            override fun onFail(error: Error) { results += "fail:${error.code}:${error.msg}" }
        }) as RpcService.Callback<BaseResponse>
        // Sends one request and waits up to about 5 seconds, 250 rounds of 20 ms, for a new
        // result, idling the main looper so that callbacks posted there run. A null reply shuts
        // the server down, so the call cannot connect.
        fun call(reply: String?) {
            if (reply == null) server.shutdown() else server.enqueue(MockResponse().setBody(reply))
            rpc.getBill(mapOf("oid" to "o1"), callback)
            val before = results.size
            repeat(250) {
                shadowOf(Looper.getMainLooper()).idle()
                if (results.size > before) return
                Thread.sleep(20)
            }
        }
        call("""{"errno":0,"data":{"amount":12}}""")
        call("""{"errno":1001,"errmsg":"order closed"}""")
        // data is an array rather than an object, so Bill cannot be parsed and the failure is
        // reported as -1.
        call("""{"errno":0,"data":[1]}""")
        call(null)
        RpcServiceFactory.baseUrls.remove(UrlConstants.BASE_PAY_URL)
        val failed = context.getString(R.string.universal_net_failed)
        // Each call waited for its own result before the next one, so the list keeps the call
        // order.
        assertEquals(listOf("ok:12", "fail:1001:order closed", "fail:-1:$failed", "fail:-1:$failed"), results)
    }
}
