/*
 * A process-wide registry asked before a message is spoken. It has no removal, so a registered
 * interceptor stays for the life of the process. With none registered, nothing is blocked.
 */
package com.didi.sdk.business.core.msg.api

import java.util.concurrent.CopyOnWriteArrayList

/** The interceptors that may stop the message centre from speaking a message. */
object MsgTTSInterceptorServiceProvider {

    abstract class IMsgCenterTTSInterceptor {
        /** True blocks speaking the message. */
        abstract fun isIntercepted(emergency: Boolean): Boolean
    }

    private val interceptors = CopyOnWriteArrayList<IMsgCenterTTSInterceptor>()

    @JvmStatic
    fun register(interceptor: IMsgCenterTTSInterceptor) {
        // addIfAbsent keeps one copy of an interceptor registered twice. The copy-on-write list
        // lets registration run while a check iterates.
        interceptors.addIfAbsent(interceptor)
    }

    /** True when any registered interceptor blocks the message. */
    @JvmStatic
    fun isIntercepted(emergency: Boolean): Boolean = interceptors.any { it.isIntercepted(emergency) }
}
