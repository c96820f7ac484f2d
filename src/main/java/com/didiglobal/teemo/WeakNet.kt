/*
 * File-private helpers tag every log message "WeakNet"; now() returns uptime milliseconds, which
 * exclude deep sleep.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import com.didiglobal.teemo.log.Logger

internal const val tag: String = "WeakNet"

private fun logE(content: String, t: Throwable? = null) {
    Logger.logE(tag, content, t)
}

private fun logI(content: String) {
    Logger.logI(tag, content)
}

private fun now(): Long {
    return SystemClock.uptimeMillis()
}
