// Stand-in for the core logging library's logger (com.logging.core): writes to android.util.Log.
package com.logging.core.core;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
