/*
 * One shared instance, reached through getInstance, keeps the context that init sets; the context
 * stays null until init runs.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import android.content.Context

/**
 * Holds the application context for the location SDK's logging.
 */
class LogManager private constructor() {
    var context: Context? = null
        private set

    fun init(context: Context) {
        // Only the application context is kept, so a passed Activity is not held here.
        this.context = context.applicationContext
    }

    companion object {
        private val instance = LogManager()

        @JvmStatic
        fun getInstance(): LogManager = instance
    }
}
