package com.kf.universal

import com.google.gson.JsonParser
import com.kf.universal.base.http.callback.HttpCallback
import com.kf.universal.base.http.callback.PayServiceCallback
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.pay.onecar.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class HttpCallbackTest {

    class Bill {
        var amount = 0
    }

    @Test
    fun httpCallbackTurnsResultIntoPayCallback() {
        val context = RuntimeEnvironment.getApplication()
        val results = mutableListOf<String>()
        val callback = HttpCallback(context, Bill::class.java, object : PayServiceCallback<Bill> {
            override fun onSuccess(data: Bill) { results += "ok:${data.amount}" }
            override fun onFail(error: Error) { results += "fail:${error.code}:${error.msg}" }
        })
        fun reply(errno: Int, data: String?, errmsg: String? = null) = BaseResponse().also {
            it.errno = errno; it.errmsg = errmsg; it.data = data?.let(JsonParser::parseString)
        }
        callback.onSuccess(reply(0, """{"amount":12}"""))
        callback.onSuccess(reply(1001, null, "order closed"))
        callback.onSuccess(reply(0, "[1]"))
        callback.onFailure(IOException("timeout"))
        val failed = context.getString(R.string.universal_net_failed)
        assertEquals(listOf("ok:12", "fail:1001:order closed", "fail:-1:$failed", "fail:-1:$failed"), results)
    }
}
