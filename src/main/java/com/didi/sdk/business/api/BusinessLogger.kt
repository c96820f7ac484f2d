/*
 * A null tag falls back to "BusinessLogger", and a null message is logged as the text "null". info
 * logs at info level, log at debug, and error at error level with the throwable.
 */
package com.didi.sdk.business.api

import android.util.Log

/** The business log, over android.util.Log; init installs the crash catcher of its config. */
object BusinessLogger {
    private const val DEFAULT_TAG = "BusinessLogger"

    @JvmStatic
    fun getInstance(): BusinessLogger = this

    /**
     * init only starts CatchManager with the config.
     */
    fun init(config: CatchConfig) {
        CatchManager.getInstance().start(config)
    }

    fun info(msg: String?) = info(DEFAULT_TAG, msg)

    fun info(tag: String?, msg: String?) {
        Log.i(tag ?: DEFAULT_TAG, msg.toString())
    }

    fun log(msg: String?) = log(DEFAULT_TAG, msg)

    fun log(tag: String?, msg: String?) {
        Log.d(tag ?: DEFAULT_TAG, msg.toString())
    }

    fun error(tag: String?, msg: String?, t: Throwable?) {
        Log.e(tag ?: DEFAULT_TAG, msg.toString(), t)
    }
}
