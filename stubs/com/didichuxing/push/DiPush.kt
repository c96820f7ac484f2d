// Stand-in for the push long connection (outside code): a WebSocket to the push host. Each text frame that the server
// sends is {"msg_type": Int, "payload_type": Int, "payload": object or text}; its payload goes, as text, to each
// listener registered for its msg type and (unless the listener names none) its payload type. A frame
// {"kick_off": true} is the server kicking the connection off.
package com.didichuxing.push

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

object DiPush {

    interface Listener {
        fun msgType(): Int

        /** null: every payload of the msg type. */
        fun payloadType(): Int?

        fun onMessage(payload: String)
    }

    private val listeners = CopyOnWriteArraySet<Listener>()
    private var socket: WebSocket? = null
    /** Counts the starts: a connection that a later start replaced reports nothing. */
    @Volatile
    private var starts = 0

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    /**
     * Connects to [host] (ws://host:port), closing an earlier connection; [onStarted] hears whether it connected,
     * [onKickOff] a kick-off.
     */
    fun start(host: String, onKickOff: () -> Unit, onStarted: (connected: Boolean) -> Unit) {
        // counted before the old connection is cancelled, so that its failure is already a replaced one's
        val start = ++starts
        socket?.cancel()
        socket = null
        val request = runCatching { Request.Builder().url(host).build() }.getOrNull() ?: return onStarted(false)
        socket = OkHttpClient().newWebSocket(request, object : WebSocketListener() {
            private var opened = false

            override fun onOpen(webSocket: WebSocket, response: Response) {
                opened = true
                onStarted(true)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (!opened && start == starts) onStarted(false)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val frame = runCatching { JSONObject(text) }.getOrNull() ?: return
                if (frame.optBoolean("kick_off")) return onKickOff()
                val payload = frame.opt("payload")?.toString() ?: return
                listeners.filter {
                    it.msgType() == frame.optInt("msg_type") &&
                        (it.payloadType() == null || it.payloadType() == frame.optInt("payload_type"))
                }.forEach { it.onMessage(payload) }
            }
        })
    }
}
