// Stand-in for the device-info collector SDK's app info (outside code): read from the app's ApplicationInfo.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class AppInfoCollector {
    private AppInfoCollector() {
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
