package com.didi.sdk.tools.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** Repeating tasks on one background timer thread. */
object TimerUtils {

    private val timer: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmStatic
    fun schedule(task: Runnable, delayMillis: Long, periodMillis: Long): ScheduledFuture<*> =
        timer.scheduleAtFixedRate(task, delayMillis, periodMillis, TimeUnit.MILLISECONDS)
}
