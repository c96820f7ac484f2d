// Stand-in for the device-info collector SDK's readable facade (outside code).
package com.didichuxing.security.safecollector;

import android.content.Context;

public class WsgSecInfo {
    public static String packageName(Context context) {
        return context.getPackageName();
    }
}
