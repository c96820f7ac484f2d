/*
 * Only the nested Callback is declared; each attempt ends in onSuccess, or in onFail with an
 * errno.
 */
package com.didi.sdk.foundation.push.didi.connection

/** Push connection state: [Callback] answers a reconnect step such as the push-ticket refresh. */
interface PushConnStateListener {

    interface Callback {

        fun onSuccess()

        fun onFail(errno: Int)
    }
}
