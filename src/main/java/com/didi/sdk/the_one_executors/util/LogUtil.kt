/*
 * Sends debug, error and info messages to Android Log under one tag for filtering.
 */
package com.didi.sdk.the_one_executors.util

import android.util.Log

object LogUtil {

    fun d(msg: String) {
        Log.d("TheOneExecutors", msg)
    }

    fun e(msg: String) {
        Log.e("TheOneExecutors", msg)
    }

    fun i(msg: String) {
        Log.i("TheOneExecutors", msg)
    }
}
