/*
 * Info and error logging for Teemo: log uses a fixed tag, and the other methods take tags chosen
 * by the caller.
 */
package com.didiglobal.teemo.log

import android.util.Log

/** Teemo's log, over android.util.Log. */
object Logger {
    private const val TAG = "Teemo"

    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    fun logI(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun logE(tag: String, msg: String, t: Throwable?) {
        Log.e(tag, msg, t)
    }
}
