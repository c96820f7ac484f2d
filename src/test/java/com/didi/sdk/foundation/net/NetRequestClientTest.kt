/*
 * Runs NetRequestClient against a mock HTTP server and checks the request it posts and which
 * callback gets each outcome, on which thread. The send helper builds one request, collects the
 * callback's report in a queue and pumps the main looper until the report arrives. The tests then
 * compare that report and the recorded request.
 */
package com.didi.sdk.foundation.net

import android.os.Looper
import com.didichuxing.foundation.rpc.annotation.ThreadType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetRequestClientTest {

    /**
     * Adds the data field, which the "data" key of the JSON reply fills.
     */
    class Reply : BaseNetResponse() {
        var data: String? = null
    }

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /** Sends one request to the server and gives what reached the callback, and on which thread. */
    private fun send(threadType: ThreadType, host: String = server.url("/").toString()): String {
        val answers = LinkedBlockingQueue<String>()
        // The null-valued "none" param is dropped, so the posted body holds only oid=7.
        val request = NetRequest.Builder().setHost(host).setApi("dTest").addParam("oid", "7")
            .addParam("none", null).setThreadType(threadType).build()
        NetRequestClient.getInstance().send(request, object : NetRequestCallback<Reply> {
            override fun onReceiveResponse(requestId: String?, response: Reply?) {
                answers.add("response ${response?.errno} ${response?.data} main=${Looper.myLooper() == Looper.getMainLooper()}")
            }

            override fun onReceiveError(requestId: String?, error: BaseNetResponse?) {
                answers.add("error ${error?.errno}")
            }
        })
        // Runs up to 50 rounds of idling plus a 100 ms wait, about five seconds in all. MAIN
        // callbacks are posted to the looper, while WORKER callbacks arrive from another thread.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            answers.poll(100, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return "nothing"
    }

    @Test
    fun sendPostsParamsAndAnswersOnTheRequestedThread() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"errmsg":"","data":"ok"}"""))
        assertEquals("response 0 ok main=true", send(ThreadType.MAIN))
        val recorded = server.takeRequest()
        assertEquals("POST /dTest", "${recorded.method} ${recorded.path}")
        assertEquals("oid=7", recorded.body.readUtf8())

        // This reply has no errmsg key and still parses to a response.
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":"ok"}"""))
        assertEquals("response 0 ok main=false", send(ThreadType.WORKER))
    }

    @Test
    fun errorPathsReachTheirCallbacks() {
        server.enqueue(MockResponse().setBody("""{"errno":50000,"errmsg":"busy"}"""))
        // A nonzero errno in a well-formed body still goes to onReceiveResponse, with data left
        // null.
        assertEquals("response 50000 null main=false", send(ThreadType.WORKER))
        server.enqueue(MockResponse().setResponseCode(500))
        // An HTTP error status reaches onReceiveError with the status as its errno, while an
        // unparsable body or an unreachable server both give -1.
        assertEquals("error 500", send(ThreadType.WORKER))
        server.enqueue(MockResponse().setBody("<html>"))
        assertEquals("error -1", send(ThreadType.WORKER))
        val gone = server.url("/").toString()
        server.shutdown()
        assertEquals("error -1", send(ThreadType.WORKER, gone))
    }
}
