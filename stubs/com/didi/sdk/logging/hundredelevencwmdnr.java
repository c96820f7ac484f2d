// Stand-in for the logging library's factory under the name its map callers use (com.didi.sdk.logging).
package com.didi.sdk.logging;

public final class hundredelevencwmdnr {
    private hundredelevencwmdnr() {
    }

    public static hundredelevencancupb hundredelevengvayvb(String name) {
        return new LoggerFactory.LogcatLogger(name);
    }
}
