// Stand-in for the map SDK's user-agent helper (outside code): built from the device's build info.
package com.didi.map.alpha.adapt;

import android.os.Build;

public class MapUtil {
    public static String getUserAgent() {
        return "Android/" + Build.VERSION.RELEASE + " " + Build.MODEL;
    }
}
