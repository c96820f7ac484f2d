// Stand-in for the RPC framework's service factory under the name its POI callers use (outside code): its calls
// are made by RpcServiceFactory (POSTed with okhttp, the first argument as JSON, to the base URL followed by the
// method's name; the JSON answer, parsed by gson into the type of the call's callback, reaches it on the main thread).
package com.didichuxing.foundation.rpc

import android.content.Context

class hundredelevencancupb(private val context: Context) {
    private val factory = RpcServiceFactory(context)

    fun <T : hundredelevenlihwpaphw> hundredelevengvayvb(type: Class<T>, baseUrl: String): T =
        factory.newRpcService(type, baseUrl)

    /** A raw call by name: this stand-in has no raw transport, so it answers a call that carries only the name. */
    fun hundredelevengvayvb(name: String): hundredelevenyiobsancc<hundredelevenrvqppn, hundredelevendussmzh> =
        object : hundredelevenyiobsancc<hundredelevenrvqppn, hundredelevendussmzh> {
            override fun toString() = name
        }

    fun hundredelevengvayvb(): Context = context
}
