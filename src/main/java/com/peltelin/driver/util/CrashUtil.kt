/*
 * Reads the app's own version name from the package manager and joins it with build constants and
 * the stack trace, one part per line.
 */
package com.peltelin.driver.util

import android.content.Context
import android.os.Build
import android.util.Log

/** Crash reports' text. */
object CrashUtil {

    /** The app's package and version, the device, and the crash's stack trace. */
    @JvmStatic
    fun createCrashMessage(context: Context, throwable: Throwable): String {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return "app: ${context.packageName} $version\n" +
            "device: ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}\n" +
            Log.getStackTraceString(throwable)
    }
}
