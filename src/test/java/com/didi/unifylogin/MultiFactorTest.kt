/*
 * Drives a multi-factor SMS presenter against a local HTTP server and a fake view. The fake view
 * records every view call as a string, so the exact order of view effects can be asserted. Each
 * test queues JSON replies, calls a presenter method, then waits for the recorded call count to
 * reach a target while idling the main looper. The presenter's results arrive through that looper
 * rather than at once. Request bodies and tracked result events are checked at the end.
 */
package com.didi.unifylogin

import android.app.Activity
import android.os.Looper
import com.didi.one.unifylogin.login.R
import com.didi.unifylogin.base.model.FragmentMessenger
import com.didi.unifylogin.hundredelevenhzsckbt.LoginConfig
import com.didi.unifylogin.hundredelevenyiobsancc.MultiFactorPresenter
import com.didi.unifylogin.view.hundredelevengvayvb.IVerifyCodeView
import com.didichuxing.omega.sdk.init.OmegaSDK
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiFactorTest {

    private val server = MockWebServer()

    /**
     * getVerifyCode always answers 1234, which the verify request must carry. getMessenger hands
     * back the state the presenter reads from and writes to, and the other methods only append to
     * calls.
     */
    private class Screen(private val state: FragmentMessenger) : IVerifyCodeView {
        val calls = mutableListOf<String>()
        override fun getMessenger() = state
        override fun showLoading(text: String?) { calls += "loading" }
        override fun getVerifyCode() = "1234"
        override fun showToast(resId: Int) { calls += "toast:$resId" }
        override fun finishWithResult(resultCode: Int) { calls += "finish:$resultCode" }
        override fun showErrorMessage(message: String?) { calls += "error:$message" }
        override fun clearInput() { calls += "clear" }
        override fun startCountdown() { calls += "countdown" }
    }

    @Before
    fun startServer() {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        // The trailing slash is dropped, so the host ends without one. The request path checked
        // below is /passport/sendMfaCode.
        LoginConfig.getInstance().host = server.url("/").toString().trimEnd('/')
    }

    @After
    fun stopServer() = server.shutdown()

    /**
     * Tries up to 250 times at 20 ms each, about 5 seconds, and returns as soon as count calls are
     * recorded. It never fails on timeout, so the assertions that follow are what catch a
     * shortfall.
     */
    private fun Screen.awaitCalls(count: Int) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.size >= count) return
            Thread.sleep(20)
        }
    }

    private fun reply(json: String) = server.enqueue(MockResponse().setBody(json))

    @Test
    fun requestSmsStartsCountdownOrCancels() {
        // These three fields must appear in the request body. The reply's code_type, prompt and
        // voiceSupport must be copied back onto this messenger.
        val messenger = FragmentMessenger().apply { token = "t"; phone = "555"; secureToken = "s" }
        val screen = Screen(messenger)
        val presenter = MultiFactorPresenter(screen, RuntimeEnvironment.getApplication())
        reply("""{"errno":0,"code_type":2,"prompt":"sent to 555","voiceSupport":true}""")
        // A zero errno yields the countdown and then the sent toast. The argument 1 does not
        // appear in the body, whose type is 0.
        presenter.requestSms(1)
        screen.awaitCalls(2)
        assertEquals(listOf("countdown", "toast:${R.string.login_unify_send_sms_code_success}"), screen.calls)
        assertEquals(2 to "sent to 555", messenger.codeType to messenger.prompt)
        assertTrue(messenger.isVoiceSupport)
        // takeRequest returns the first request the server received, which is this send.
        val request = server.takeRequest()
        val body = JSONObject(request.body.readUtf8())
        assertEquals("/passport/sendMfaCode", request.path)
        assertEquals("t|555|s|0", "${body.get("token")}|${body.get("phone")}|${body.get("secureToken")}|${body.get("type")}")

        // A nonzero errno on sending closes the screen with RESULT_CANCELED as the third recorded
        // call.
        reply("""{"errno":40001,"error":"busy"}""")
        presenter.requestSms(0)
        screen.awaitCalls(3)
        assertEquals("finish:${Activity.RESULT_CANCELED}", screen.calls.last())
    }

    @Test
    fun nextOperateVerifiesCode() {
        val screen = Screen(FragmentMessenger().apply { token = "t"; countryCode = 86 })
        val presenter = MultiFactorPresenter(screen, RuntimeEnvironment.getApplication())
        reply("""{"errno":41073,"error":"wrong code"}""")
        // The wrong-code errno shows the server's error text and clears the input, for three
        // calls: loading, error, clear.
        presenter.nextOperate()
        screen.awaitCalls(3)
        reply("""{"errno":0}""")
        // errno 0 shows the success toast and finishes with RESULT_OK, bringing the total to six
        // calls.
        presenter.nextOperate()
        screen.awaitCalls(6)
        // With the server down the request fails. The presenter then finishes with
        // RESULT_CANCELED, and the tracked error is -1.
        server.shutdown()
        presenter.nextOperate()
        screen.awaitCalls(8)
        assertEquals(listOf("loading", "error:wrong code", "clear",
            "loading", "toast:${R.string.login_unify_verify_success}", "finish:${Activity.RESULT_OK}",
            "loading", "finish:${Activity.RESULT_CANCELED}"), screen.calls)
        // Requests recorded before shutdown can still be taken. The first one, the wrong-code
        // attempt, carries the view's code.
        assertEquals("1234", JSONObject(server.takeRequest().body.readUtf8()).get("code"))
        // There is one result event per attempt: the reply's errno, or -1 when no reply came.
        // takeLast leaves out events tracked by earlier tests.
        assertEquals(listOf(41073, 0, -1), OmegaSDK.getTrackedEvents()
            .filter { it.eventId == "pub_passport_mfa_sms_result_sw" }.takeLast(3).map { it.attrs["error"] })
    }
}
