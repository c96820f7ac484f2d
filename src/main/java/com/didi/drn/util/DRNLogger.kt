/*
 * The default sink writes at info level under the tag "DRN". The tagged form puts "tag: " in front
 * of the message.
 */
package com.didi.drn.util

import android.util.Log
import com.didi.drn.api.logger.DRNLogger as Sink

/** The DRN layer's log: lines go to [sink], which the app may replace. */
object DRNLogger {

    @Volatile
    var sink: Sink = object : Sink {
        override fun log(msg: String) {
            Log.i("DRN", msg)
        }
    }

    fun log(tag: String, msg: String) {
        sink.log("$tag: $msg")
    }

    fun log(msg: String) {
        sink.log(msg)
    }
}
