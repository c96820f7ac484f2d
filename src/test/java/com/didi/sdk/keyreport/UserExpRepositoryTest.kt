/*
 * Checks the user-experience repositories. Each method must post its request as JSON to its own
 * path and hand the decoded reply, or the failure, to the callback. Before each test, the base
 * URLs those services use are mapped to the mock server. callback records the reply's class and
 * errno, and answer pumps the main looper until a result arrives and pairs it with the path and
 * body the server got.
 */
package com.didi.sdk.keyreport

import android.os.Looper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.keyreport.userexp.UserExpCarCircleServiceLocator
import com.didi.sdk.keyreport.userexp.UserExpCommentServiceLocator
import com.didi.sdk.keyreport.userexp.UserParticipationServiceLocator
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory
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
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UserExpRepositoryTest {

    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication()
    private val answers = LinkedBlockingQueue<String>()

    @Before
    fun start() {
        // The keys are the services' base URLs, and mapping each one to the mock server sends all
        // the services' calls there.
        for (url in listOf("https://eco-map.example/", "https://lambda.example/", "https://map-poi.example")) {
            RpcServiceFactory.baseUrls[url] = server.url("/").toString()
        }
    }

    @After
    fun stop() = server.shutdown()

    /**
     * The class name shows which reply type each method decodes into, and the errno shows the
     * value was read from the body.
     */
    private fun <T : BaseNetResponse> callback() = object : RpcService.Callback<T> {
        override fun onSuccess(value: T) {
            answers.add("${value.javaClass.simpleName} ${value.errno}")
        }

        override fun onFailure(e: IOException) {
            answers.add("failure ${e.message}")
        }
    }

    /** What reached the callback, and the request the server got. */
    private fun answer(): String {
        // Runs up to 50 rounds of idling plus a 100 ms wait, about five seconds in all.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            answers.poll(100, TimeUnit.MILLISECONDS)?.let {
                // The request is taken only after a result arrives, so a call that never reaches
                // the callback returns "nothing" instead of blocking here.
                val request = server.takeRequest()
                return "$it <- ${request.path} ${request.body.readUtf8()}"
            }
        }
        return "nothing"
    }

    @Test
    fun commentListAndConfig() {
        val repository = UserExpCommentServiceLocator.instance().getCommentServiceLocator(context)
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        repository.fetchCommentList(hashMapOf("event_id" to "e1"), callback())
        // The map param is posted as a JSON object body, to a path named after the method.
        assertEquals("""ExpCommentResult 0 <- /fetchCommentList {"event_id":"e1"}""", answer())
        server.enqueue(MockResponse().setBody("""{"errno":2}"""))
        repository.fetchCommentConfig(hashMapOf(), callback())
        // An errno of 2 still comes through onSuccess, and an empty map posts {}.
        assertEquals("ExpCommentConfig 2 <- /fetchCommentConfig {}", answer())
    }

    @Test
    fun carCircleCommentAndGreat() {
        val repository = UserExpCarCircleServiceLocator.getInstance().getCarCircleServiceLocator(context)
        // All three replies are queued up front and served in call order.
        repeat(3) { server.enqueue(MockResponse().setBody("""{"errno":0}""")) }
        repository.postExpComment(ExpPostCommentRequest("e1", "ok"), callback())
        // The request object is written with its field names, eventId and content.
        assertEquals("""ExpPostCommentEntry 0 <- /postExpComment {"eventId":"e1","content":"ok"}""", answer())
        repository.addExpGreat(ExpGreatRequest("c1"), callback())
        assertEquals("""ExpPostCommentEntry 0 <- /addExpGreat {"commentId":"c1"}""", answer())
        repository.delExpGreat(ExpGreatRequest("c1"), callback())
        assertEquals("""ExpPostCommentEntry 0 <- /delExpGreat {"commentId":"c1"}""", answer())
    }

    @Test
    fun eventVoteDetailAndFailures() {
        val repository = UserParticipationServiceLocator.instance().getUserParticipationServiceLocator(context)
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        repository.fetchEventVoteDetail(hashMapOf("id" to 3), callback())
        assertEquals("""EventVoteDetail 0 <- /fetchEventVoteDetail {"id":3}""", answer())
        server.enqueue(MockResponse().setResponseCode(500))
        repository.fetchEventVoteDetail(hashMapOf(), callback())
        // An HTTP error goes to onFailure with a message that names the status.
        assertEquals("failure HTTP 500 <- /fetchEventVoteDetail {}", answer())
        server.enqueue(MockResponse().setBody("<html>"))
        repository.fetchEventVoteDetail(hashMapOf(), callback())
        // An unparsable body also fails; only the first word is compared, so the rest of the
        // message is not checked.
        assertEquals("failure", answer().substringBefore(" "))
    }
}
