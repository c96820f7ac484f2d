/*
 * Stores a finished Result in NetworkTracker before logging its track and error messages.
 */
package com.didiglobal.teemo.ipstack

import com.didiglobal.teemo.log.Logger

/** Keeps each finished check as the current network's result and logs its report line. */
object ResultReporter {
    fun report(result: Result) {
        NetworkTracker.update(result)
        Logger.log("ipstack ${result.trackMsg} ${result.errorMsg}")
    }
}
