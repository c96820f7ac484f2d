/*
 * Implements IThreadDispatcher over a single-thread executor, with an optional handler that
 * receives any throwable a task raises.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.Executors

/**
 * Runs posted work in order on one worker thread named after the dispatcher. A task that throws is
 * handed to the uncaught-exception handler and the thread goes on.
 */
class DLocationThreadDispatcher(val name: String) : IThreadDispatcher {
    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, name).apply { isDaemon = true } }

    /**
     * Volatile, because the handler is set from other threads and read on the worker thread.
     */
    @Volatile
    private var handler: Thread.UncaughtExceptionHandler? = null

    fun setUncaughtExceptionHandler(handler: Thread.UncaughtExceptionHandler) {
        this.handler = handler
    }

    override fun post(runnable: Runnable) {
        executor.execute {
            try {
                runnable.run()
            } catch (e: Throwable) {
                // With no handler set, the throwable is rethrown and leaves the task.
                handler?.uncaughtException(Thread.currentThread(), e) ?: throw e
            }
        }
    }
}
