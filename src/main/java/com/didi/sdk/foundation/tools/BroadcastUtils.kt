/*
 * Receivers are kept with their action sets. On send, each receiver listening for that action gets
 * onReceive with the app context, run through MainHandler.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import com.didi.sdk.tools.utils.MainHandler
import java.util.concurrent.CopyOnWriteArrayList

/** In-process broadcasts: receivers registered here get the intents sent here, on the main thread. */
object BroadcastUtils {

    /**
     * Copy-on-write, so a send can iterate while others register or unregister. Registering a
     * receiver twice delivers to it twice, and unregister removes all its entries.
     */
    private val receivers = CopyOnWriteArrayList<Pair<BroadcastReceiver, Set<String>>>()

    @JvmStatic
    fun register(receiver: BroadcastReceiver, vararg actions: String) {
        receivers.add(receiver to actions.toSet())
    }

    @JvmStatic
    fun unregister(receiver: BroadcastReceiver) {
        receivers.removeAll { it.first === receiver }
    }

    @JvmStatic
    @JvmOverloads
    fun send(action: String, extras: (Intent) -> Unit = {}) {
        val intent = Intent(action).also(extras)
        // The list is read when the post runs, not when send is called.
        MainHandler.post {
            receivers.filter { action in it.second }
                .forEach { it.first.onReceive(SpiDepsApi.getAppContext(), intent) }
        }
    }
}

/** Sends an in-process broadcast with this action. */
fun sendBroadcast(action: String) = BroadcastUtils.send(action)
