// Stand-in for the navigation SDK's logger (outside code): writes to logcat.
package com.didi.hawaii.log;

import android.util.Log;

public class HWLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
