/*
 * Forwards debug messages unchanged to Android's Log.d under the caller's tag.
 */
package com.kf.universal.base.log;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
