/*
 * Checks push kick-off handling, which asks the passport endpoint for a fresh push ticket, and
 * checks how the passport's push params merge into the push-id upload params. Before each test the
 * API base URL points to a mock server and a ticket "t1" is stored. kickOff registers a callback
 * and pumps the main looper until the callback reports success or an errno.
 */
package com.didi.sdk.foundation.push

import android.content.Context
import android.os.Looper
import com.didi.sdk.business.api.PassportServiceProvider
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushFlavorConfigTest {

    private val server = MockWebServer()
    private val passport = PassportServiceProvider.getInstance().getPassportService()!!
    private val userInfo = RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE)

    @Before
    fun signIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("business_settings", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.url("/").toString()).commit()
        userInfo.edit().putString("ticket", "t1").commit()
    }

    @After
    fun stop() {
        // pushParams is shared passport state, so it is cleared after each test to keep the map
        // from leaking into other tests.
        passport.pushParams = null
        server.shutdown()
    }

    private fun kickOff(): String {
        val answers = LinkedBlockingQueue<String>()
        PushFlavorConfig.addPushOnKickOffError(object : PushConnStateListener.Callback {
            override fun onSuccess() {
                answers.add("success")
            }

            override fun onFail(errno: Int) {
                answers.add("fail $errno")
            }
        })
        // Runs up to 100 rounds of idling plus a 100 ms wait, which allows for a retry that takes
        // two round trips.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            answers.poll(100, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return "nothing"
    }

    @Test
    fun kickOffRefreshesThePushTicketRetryingOnceOnErrno50000() {
        // The first reply's errno 50000 makes the client retry once, and the second reply's errno
        // 0 gives success.
        server.enqueue(MockResponse().setBody("""{"errno":50000}"""))
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        assertEquals("success", kickOff())
        val first = server.takeRequest()
        assertEquals("POST /passport/login/v5/pushTicket", "${first.method} ${first.path}")
        // The body is form-encoded: one q field holding JSON with the app id and the stored
        // ticket.
        assertEquals("""q={"appid":"com.peltelin.driver","ticket":"t1"}""", URLDecoder.decode(first.body.readUtf8(), "UTF-8"))
        assertEquals(2, server.requestCount)

        // A second 50000 after the retry goes to onFail. Errno 40001 fails with no retry, and an
        // HTTP 502 or an empty body both fail with -1.
        server.enqueue(MockResponse().setBody("""{"errno":50000}"""))
        server.enqueue(MockResponse().setBody("""{"errno":50000}"""))
        assertEquals("fail 50000", kickOff())
        server.enqueue(MockResponse().setBody("""{"errno":40001}"""))
        assertEquals("fail 40001", kickOff())
        server.enqueue(MockResponse().setResponseCode(502))
        assertEquals("fail -1", kickOff())
        server.enqueue(MockResponse().setBody(""))
        assertEquals("fail -1", kickOff())
        // The request count adds up as 2 for the first call, 2 for the double 50000, and 1 each
        // for 40001, 502 and the empty body: 7 in all.
        assertEquals(7, server.requestCount)

        userInfo.edit().remove("ticket").commit()
        // With no ticket stored, the call fails with -1 before sending any request, so the count
        // stays 7.
        assertEquals("fail -1", kickOff())
        assertEquals(7, server.requestCount)
    }

    @Test
    fun pushIdUploadParamsGetThePassportsPushParams() {
        passport.pushParams = mapOf("uid" to "9")
        // The passport's params are added to the given map, and existing keys such as role are
        // kept.
        assertEquals(mapOf("role" to 1, "uid" to "9"), PushFlavorConfig.resolvePushIdUploadParams(mutableMapOf("role" to 1)))
    }
}
