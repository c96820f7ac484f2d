/*
 * Writes debug lines to logcat under the tag TrackLib.
 */
package com.didichuxing.tracklib.util;

import android.util.Log;

public final class TrackLog {

    private static final String TAG = "TrackLib";

    private TrackLog() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
