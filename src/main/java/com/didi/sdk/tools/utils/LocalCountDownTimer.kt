/*
 * One Runnable on MainHandler reschedules itself. start sets a deadline and removes any pending
 * tick, so a restart never leaves two chains. cancel removes the pending run, and the flag stops a
 * run already queued.
 */
package com.didi.sdk.tools.utils

import android.os.SystemClock

/**
 * Counts down [millisInFuture] on the main thread, calling [onTick] every [countDownInterval] ms,
 * then [onZeroTimeTick] with 0 and [onFinish].
 */
abstract class LocalCountDownTimer(
    private val millisInFuture: Long,
    private val countDownInterval: Long
) {
    private var stopTime = 0L
    private var cancelled = false

    private val tick = object : Runnable {
        override fun run() {
            if (cancelled) return
            // Time left is recomputed from the elapsedRealtime deadline on every tick, so late
            // ticks add no drift. For example, 3000 ms at 1000 ms gives about onTick(2000), then
            // onTick(1000), then zero and finish. There is never a tick at the full 3000.
            val left = stopTime - SystemClock.elapsedRealtime()
            if (left <= 0) {
                onZeroTimeTick(0)
                onFinish()
            } else {
                onTick(left)
                // The wait is capped by the time left, so a 400 ms remainder with a 1000 ms
                // interval fires after 400 ms.
                MainHandler.postDelayed(this, minOf(left, countDownInterval))
            }
        }
    }

    abstract fun onTick(leftTimeInMilliseconds: Long)

    abstract fun onZeroTimeTick(leftTimeInMilliseconds: Long)

    abstract fun onFinish()

    fun start(): LocalCountDownTimer {
        cancelled = false
        stopTime = SystemClock.elapsedRealtime() + millisInFuture
        MainHandler.removeCallbacks(tick)
        MainHandler.postDelayed(tick, minOf(millisInFuture, countDownInterval))
        return this
    }

    fun cancel() {
        cancelled = true
        MainHandler.removeCallbacks(tick)
    }
}
