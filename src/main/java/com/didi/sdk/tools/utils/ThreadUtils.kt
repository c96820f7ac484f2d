package com.didi.sdk.tools.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs work on the main thread later, or on a background (io) thread. */
object ThreadUtils {

    private val io: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        MainHandler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun ioTh(task: Runnable) {
        io.execute(task)
    }
}
