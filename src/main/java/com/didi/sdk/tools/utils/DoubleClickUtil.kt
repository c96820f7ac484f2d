package com.didi.sdk.tools.utils

/**
 * @description: Check if double click event happened.
 */
class DoubleClickUtil {

    /* ====================================== Companion ====================================== */

    companion object {

        /**
         * Check if double click event happened.
         * @param timeLength Double click event happened interval time length in milli-second.
         */
        @JvmStatic
        @JvmOverloads
        fun isFastDoubleClick(timeLength: Int = DEFAULT_INTERVAL_MILLIS): Boolean {
            val currentTime = System.currentTimeMillis()
            // The first call measures from 0, so it is never a double click. All callers share
            // this state.
            val intervalTime = currentTime - sLastClickTime

            // An interval of 0 (same millisecond) or a negative interval (clock set back) is not a
            // double click.
            if (1 <= intervalTime && intervalTime < timeLength) {
                return true
            }
            // Only accepted clicks update the time, so rejected clicks do not extend the window.
            sLastClickTime = currentTime
            return false
        }

        /* ====================================== Properties ====================================== */

        // Double click event happened interval time length in milli-second.
        // Any event happened inside the interval will be regarded as double click.
        private const val DEFAULT_INTERVAL_MILLIS = 1000

        // The event last time happened.
        private var sLastClickTime: Long = 0L
    }
}
