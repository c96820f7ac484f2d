/*
 * start adds every dispatcher to DiPush and then starts DiPush on the config's host, with a
 * kick-off handler and a connection callback. The kick-off handler acts only when the config asks
 * for it. It goes through onKickOff, whose success calls start again.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.push.OnStartPushListener
import com.didi.sdk.business.api.push.PushConfig
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didichuxing.foundation.service.ServiceLoader
import com.didichuxing.push.DiPush

/**
 * Starts push: the DMC dispatcher and a dispatcher for each [CommonDiPushListener] listen on the push
 * channel, which connects to the config's push host; each [OnStartPushListener] hears the start. After a kick-off,
 * when the config handles it, a new push ticket is asked for and the channel connects again.
 */
object PushManager {

    private const val TAG = "PushManager"

    /**
     * Built once, with the DMC dispatcher first. Later start calls add these same instances again.
     */
    private val dispatchers by lazy {
        listOf(HhDmcDiPushListenerInner()) + ServiceLoader.load(CommonDiPushListener::class.java)
            .map { CommonDiPushListenerInner(it) }
    }

    @JvmStatic
    fun start(config: PushConfig) {
        dispatchers.forEach { DiPush.addListener(it) }
        // Each OnStartPushListener is loaded anew on every connection callback and gets the
        // negation of connected.
        DiPush.start(config.pushHost, { if (config.needHandleKickOffError) onKickOff(config) }) { connected ->
            ServiceLoader.load(OnStartPushListener::class.java).forEach { it.onStartPush(!connected) }
        }
    }

    private fun onKickOff(config: PushConfig) {
        PushFlavorConfig.addPushOnKickOffError(object : PushConnStateListener.Callback {
            override fun onSuccess() = start(config)

            // A failed refresh is only logged; nothing here retries it.
            override fun onFail(errno: Int) = PushLogger.error(TAG, "Push ticket refresh failed. errno=$errno")
        })
    }
}
