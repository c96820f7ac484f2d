/*
 * Subclasses the driver application so that its settings are written before super.onCreate runs.
 * One MockWebServer answers HTTP requests by path and accepts push web sockets, and tests reach
 * the server, answers and sockets through the application instance.
 */
package com.peltelin.driver.app

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue

/**
 * The app as a run starts it, with its settings in place before the start (README): the API, bundle and push
 * servers are one [server] on this machine, which answers each path from [answers] (else 404) and keeps each push
 * socket in [pushSockets]; the city is 1234 and the pay app key "pay-key".
 */
class LocalServerApplication : DriverApplication() {
    /**
     * Keyed by the full request path, including any query. Tests add and remove entries while the
     * server thread reads them, hence a concurrent map.
     */
    val answers = ConcurrentHashMap<String, MockResponse>()
    /**
     * A blocking queue, so a test can wait with poll or take for a socket that the server thread
     * opened.
     */
    val pushSockets = LinkedBlockingQueue<WebSocket>()
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // A request with the header Upgrade: websocket becomes a web socket whose open end is
            // queued. Any other request gets its path's answer, else 404, and the same
            // MockResponse object serves every request on that path.
            override fun dispatch(request: RecordedRequest) =
                if (request.getHeader("Upgrade") == "websocket") MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                    override fun onOpen(webSocket: WebSocket, response: Response) { pushSockets.add(webSocket) }
                })
                else answers[request.path] ?: MockResponse().setResponseCode(404)
        }
    }

    /**
     * The settings must be committed before super.onCreate reads them during start. push_ip and
     * push_port name the same server, so push connections arrive there as web sockets.
     */
    override fun onCreate() {
        val url = server.url("/").toString()
        getSharedPreferences("business_settings", MODE_PRIVATE).edit()
            .putString("base_url", url).putString("drn_bundle_url", url)
            .putString("push_ip", server.hostName).putInt("push_port", server.port)
            .putString("city_id", "1234").putString("pay_app_key", "pay-key").commit()
        super.onCreate()
    }
}
