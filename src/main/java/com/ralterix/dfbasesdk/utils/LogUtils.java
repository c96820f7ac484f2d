/*
 * Writes debug-level messages to logcat, all under one fixed tag.
 */
package com.ralterix.dfbasesdk.utils;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "DFBaseSdk";

    private LogUtils() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
