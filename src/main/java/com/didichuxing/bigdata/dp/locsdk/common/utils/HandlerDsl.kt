/*
 * Holds a lazy main-looper Handler; runDsl posts a block, while dsl runs it inline.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.Looper

val mainThread by lazy { Handler(Looper.getMainLooper()) }

// DSL for IThreadDispatcher
fun IThreadDispatcher.runDsl(block: IThreadDispatcher.() -> Unit) {
    post(Runnable { block() })
}
inline fun IThreadDispatcher.dsl(crossinline block: IThreadDispatcher.() -> Unit): IThreadDispatcher {
    // Runs on the calling thread, not through the dispatcher.
    block()
    return this
}
