/*
 * Runs a one-shot countdown and calls onFinish once the set duration has passed on the
 * elapsedRealtime clock. start records a deadline and posts a message, and the handler posts
 * itself again for the remaining time until the deadline is reached. cancel sets a flag and drops
 * pending messages, and all of these paths lock on the timer.
 */
package com.didi.drn.util

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.Log

/**
 * Schedule a countdown until a time in the future.
 */
abstract class DRNCountDownTimer {
  /**
   * 计时器执行的时长
   */
  private var mMillisInFuture: Long = 0

  private var mStopTimeInFuture: Long = 0

  private lateinit var mHandler: Handler

  private var mCancelled: Boolean = false

  /**
   * 创建一个 DRNCountDownTimer，并准备好设置 start() 调用后的回调
   *
   * @param millisInFuture 计时器执行的时长，以毫秒为单位
   */
  constructor(millisInFuture: Long) {
    mMillisInFuture = millisInFuture
  }


  /**
   * 取消计时
   */
  @Synchronized
  fun cancel() {
    mCancelled = true
    mHandler.removeMessages(MSG)
  }


  /**
   * 启动计时器
   */
  @Synchronized
  fun start(): DRNCountDownTimer {
    mCancelled = false

    // A zero or negative duration calls onFinish at once on the caller's thread and posts no
    // message.
    if (mMillisInFuture <= 0) {
      onFinish()
      return this
    }

    // For example, a 3000 ms timer started at elapsedRealtime 10000 has a deadline of 13000, and
    // clock changes do not move it.
    mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture
    mHandler.sendMessage(mHandler.obtainMessage(MSG))
    return this
  }

  /**
   * 计时结束回调
   */
  abstract fun onFinish()

  init {
    // Handler() binds to the Looper of the constructing thread, so onFinish runs on that thread.
    mHandler = object : Handler() {

      override fun handleMessage(msg: Message) {

        synchronized(this@DRNCountDownTimer) {
          // Checking under the lock means a message already being handled when cancel runs cannot
          // fire onFinish.
          if (mCancelled) {
            return
          }

          val millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime()

          StringBuilder().apply {
            append("handleMessage() called")
            append(msg)
            append(Thread.currentThread())
          }.also {
            Log.d("TAG", it.toString())
          }

          if (millisLeft <= 0) {
            onFinish()
          } else {
            // The delay is the whole remainder, so onFinish normally follows after one more
            // message.
            sendMessageDelayed(obtainMessage(MSG), millisLeft)
          }
        }
      }
    }
  }

  companion object {
    private const val MSG = 1
  }
}
