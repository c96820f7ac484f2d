/*
 * Lazily gets the shared Log and Ordinary dispatchers, reusing a registered one before creating
 * it, and sends their uncaught exceptions to LogHelper.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import kotlin.concurrent.withLock

/**
 * 日志工作在子线程
 */
val logWorkThreadDispatcher: IThreadDispatcher by lazy {
    // The write lock keeps the get-then-create check atomic for other registry users holding this
    // lock.
    ThreadDispatcherRegistry.lock.writeLock().withLock {
        ThreadDispatcherRegistry.get("Log") as? DLocationThreadDispatcher
                ?: ThreadDispatcherRegistry.create("Log") as DLocationThreadDispatcher
    }.apply { setUncaughtExceptionHandler { _, e -> LogHelper.writeException(e) } }
}

/**
 * 普通工作在子线程
 */
val ordinaryWorkThreadDispatcher: IThreadDispatcher by lazy {
    ThreadDispatcherRegistry.lock.writeLock().withLock {
        // Same lookup-or-create step as Log, under the name Ordinary.
        ThreadDispatcherRegistry.get("Ordinary") as? DLocationThreadDispatcher
                ?: ThreadDispatcherRegistry.create("Ordinary") as DLocationThreadDispatcher
    }.apply {
        // Uncaught exceptions from this dispatcher go to LogHelper.
        setUncaughtExceptionHandler { _, e ->
            LogHelper.writeException(e)
        }
    }
}
