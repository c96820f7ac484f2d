// Stand-in for the navigation SDK's clock (outside code).
package com.didi.hawaii.utils;

public class HWSystem {
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
