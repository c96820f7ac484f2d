package com.didi.sdk.tools.utils

import java.util.Locale

object TimeFormatter {

    /** Milliseconds as "mm:ss", or "H:mm:ss" from one hour; partial seconds round up. */
    @JvmStatic
    fun formatMillis(millis: Long): String {
        val seconds = (millis.coerceAtLeast(0) + 999) / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }
}
