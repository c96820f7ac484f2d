// Stand-in for the device-info collector SDK (outside code): app version, app id and device model
// from the system.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;

public class hundredelevenlihwpaphw {
    /** App version name. */
    public static String hundredelevenqmgznm(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** App id: the package name. */
    public static String hundredelevenyiobsancc(Context context) {
        return context.getPackageName();
    }

    /** Device model. */
    public static String hundredelevenscityg() {
        return Build.MODEL;
    }
}
