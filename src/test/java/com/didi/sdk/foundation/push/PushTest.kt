/*
 * Plays a push server over a WebSocket from a mock server and checks how the pushes sent on it
 * reach app state and listeners. Each test first points the push host and port at the mock server
 * and starts push, which connects and yields the server side of the socket. send wraps a payload
 * in the JSON envelope the client reads, and sendDmc nests a typed body inside a unify push.
 * Pushes are handled off the test thread, so waitFor polls until the expected change shows up.
 */
package com.didi.sdk.foundation.push

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.push.OnStartPushListener
import com.didi.sdk.business.view.R
import com.didi.sdk.foundation.protobuf.CdntSvrDownReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.CndtDiPushListener
import com.didi.sdk.foundation.push.didi.listener.hundredelevengvayvb.OrderCancelledPushListener
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.push.DiPush
import com.peltelin.driver.MainActivity
import com.peltelin.driver.app.third.push.PushInitHelper
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The test plays the push server: each push goes out over the connection that the app's push start opened. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val server = MockWebServer()
    /**
     * Server-side sockets arrive here from the upgrade listener's onOpen, one per accepted
     * connection.
     */
    private val sockets = LinkedBlockingQueue<WebSocket>()
    private lateinit var socket: WebSocket

    /**
     * Each enqueued upgrade serves one connection attempt, so every reconnect needs its own call.
     */
    private fun upgrade() = server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets.add(webSocket)
        }
    }))

    private fun startPush() {
        upgrade()
        PushInitHelper.init(RuntimeEnvironment.getApplication())
        // Waits up to ten seconds for the client to connect; the !! fails the test if it never
        // does.
        socket = sockets.poll(10, TimeUnit.SECONDS)!!
    }

    @Before
    fun connect() {
        // The host and port must be stored before startPush, because push start reads them from
        // here.
        RuntimeEnvironment.getApplication().getSharedPreferences("business_settings", Context.MODE_PRIVATE).edit()
            .putString("push_ip", server.hostName).putInt("push_port", server.port).commit()
        startPush()
    }

    @After
    fun stop() = server.shutdown()

    private fun send(payloadType: Int, payload: Any, msgType: MsgType = MsgType.kMsgTypeAppPushMessageReq) {
        // The envelope carries msg_type from the given MsgType, payload_type as an int, and the
        // payload as a JSON value or a string.
        socket.send(JSONObject().put("msg_type", msgType.value).put("payload_type", payloadType).put("payload", payload).toString())
    }

    private fun sendDmc(type: Int, body: String) = send(
        PushMessageType.kPushMessageTypeUnifyReq.value, JSONObject().put("msg_type", "$type").put("msg_body", body)
    )

    private fun waitFor(condition: () -> Boolean) {
        // Polls up to 200 times with 50 ms sleeps, about ten seconds, then asserts, so a timeout
        // fails the test.
        repeat(200) { if (condition()) return else Thread.sleep(50) }
        assertTrue(condition())
    }

    private fun cacheOrder(id: String, status: Int = 0) = NOrderInfo().apply {
        mOrderId = id
        mStatus = status
        // Registers the order in the cache so that pushes naming its id find and change this same
        // object.
        OrderCacheManager.getInstance().updateCurrentOrder(this)
    }

    @Test
    fun unifyPushReachesOnlyTheReceiversOfItsType() {
        val first = cacheOrder("dmc-1")
        val second = cacheOrder("dmc-2")
        // a 991005 body that a 991004 receiver could read as well
        sendDmc(991005, """{"oid":"dmc-1","orderStatus":4,"orderId":"dmc-1","recordStatus":9}""")
        sendDmc(991004, """{"orderId":"dmc-2","recordStatus":2}""")
        // Pushes travel over one connection in order, so once the 991004 change to dmc-2 shows up,
        // the earlier 991005 push has been handled too.
        waitFor { second.mRecordStatus == 2 }
        // The 991005 body's recordStatus of 9 was not applied, so dmc-1 keeps its default of 0.
        assertEquals(0, first.mRecordStatus)
        val tracked = OmegaSDK.getTrackedEvents().filter { it.eventId == "hh_tech_serving_no_location_push_resp_ck" }
        // The 991005 push is tracked with its oid and its orderStatus.
        assertEquals(listOf(mapOf<String, Any>("oid" to "dmc-1", "order_status" to 4)), tracked.map { it.attrs })
    }

    @Test
    fun badDmcBodyIsDroppedAndLaterPushesArrive() {
        val order = cacheOrder("bad-1")
        // A body that is not JSON, and then a msg_body sent as an object instead of text, are both
        // dropped. The third push shows the connection still works.
        sendDmc(991004, "{not json")
        send(PushMessageType.kPushMessageTypeUnifyReq.value, JSONObject().put("msg_type", "991004").put("msg_body", JSONObject()))
        sendDmc(991004, """{"orderId":"bad-1","recordStatus":3}""")
        waitFor { order.mRecordStatus == 3 }
    }

    @Test
    fun kickOffRefreshesThePushTicketAndReconnects() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("business_settings", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.url("/").toString()).commit()
        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("ticket", "t1").commit()
        // The ticket reply is queued before the upgrade for the reconnect, matching the order in
        // which the client makes the two calls.
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        upgrade()
        socket.send("""{"kick_off":true}""")
        // Idling the looper lets the kick-off work run, and a new socket in the queue means the
        // client has reconnected.
        waitFor { shadowOf(Looper.getMainLooper()).idle(); sockets.isNotEmpty() }
        // The first recorded request is the upgrade from setup, so it is skipped to reach the
        // ticket request.
        server.takeRequest()
        assertEquals("/passport/login/v5/pushTicket", server.takeRequest().path)
    }

    @Test
    fun commonDialogPushShowsInterceptDialogOnlyForTheCurrentOrderPickingUp() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            cacheOrder("dlg-1", NOrderInfo.STATUS_PICKING_UP)
            val dialog = """{"title":"Go back","content":"Passenger waits","buttons":[{"text":"OK"}]}"""
            fun push(oid: String, scene: Int, title: String) = sendDmc(
                991008, JSONObject().put("oid", oid).put("scene", scene).put("resultString", dialog.replace("Go back", title)).toString()
            )
            // The pushes come with the wrong order id, then the wrong scene, then the match; each
            // dialog's title tells which push it came from.
            push("dlg-9", 1, "other order")
            push("dlg-1", 2, "other scene")
            push("dlg-1", 1, "Go back")
            val fragments = { controller.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>() }
            waitFor { shadowOf(Looper.getMainLooper()).idle(); fragments().isNotEmpty() }
            // Exactly one dialog, titled from the matching push, shows that the other two pushes
            // were ignored.
            assertEquals(1, fragments().size)
            assertEquals("Go back", fragments()[0].requireView().findViewById<TextView>(R.id.hh_dialog_title).text.toString())
        }
    }

    @Test
    fun departurePushChangesTheCachedOrdersDeparture() {
        val order = cacheOrder("dep-1")
        // Payload type 114 with a non-JSON string is dropped; the object that follows updates the
        // cached order's departure.
        send(114, "not json")
        send(114, JSONObject("""{"oid":"dep-1","fromName":"Gate 2","fromLat":1.5,"fromLng":2.5}"""))
        waitFor { order.mFromName == "Gate 2" }
        assertEquals(1.5, order.mFromLat, 0.0)
    }

    @Test
    fun typedListenerGetsItsPayloadDecodedIntoItsClass() {
        val received = CopyOnWriteArrayList<Any>()
        val cancelled = object : OrderCancelledPushListener() {
            override fun onReceive(msg: DriverOrderCancelledReq) {
                received += msg
            }
        }
        val serverDown = object : CndtDiPushListener() {
            override fun onReceive(msg: CdntSvrDownReq) {
                received += msg
            }
        }
        DiPush.addListener(cancelled)
        DiPush.addListener(serverDown)
        // No listener here takes the order-strived push, so it adds nothing to the list.
        send(PushMessageType.kPushMessageTypeOspreyOrderStrivedReq.value, JSONObject())
        send(PushMessageType.kPushMessageTypeDriverOrderCancelledReq.value, JSONObject())
        send(0, JSONObject(), MsgType.kMsgTypeCdntSvrDownReq)
        // The server-down push goes out last, so once it arrives the earlier pushes have been
        // handled as well.
        waitFor { received.any { it is CdntSvrDownReq } }
        // Each payload is decoded into the class named by its listener's onReceive type, in
        // sending order.
        assertEquals(listOf(DriverOrderCancelledReq::class, CdntSvrDownReq::class), received.map { it::class })
    }

    @Test
    fun pushStartIsHeardByStartListeners() {
        val starts = LinkedBlockingQueue<Boolean>()
        ServiceLoader.register(OnStartPushListener::class.java, object : OnStartPushListener {
            override fun onStartPush(isOffline: Boolean) {
                starts.add(isOffline)
            }
        })
        // A second push start, with its own upgrade queued, reports isOffline false to the
        // listener registered through ServiceLoader.
        startPush()
        assertEquals(false, starts.poll(10, TimeUnit.SECONDS))
    }
}
