// Stand-in for the device-info collector SDK's readable facade (outside code): package name, app version and
// device model from the system.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;

public class WsgSecInfo {
    public static String packageName(Context context) {
        return context.getPackageName();
    }

    public static String appVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String model() {
        return Build.MODEL;
    }
}
