// Stand-in for the logging library's factory (com.didi.sdk.logging): loggers over android.util.Log,
// tagged with the logger's name.
package com.didi.sdk.logging;

import android.util.Log;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(String name) {
        return new LogcatLogger(name);
    }

    public static Logger getLogger(String name, String module) {
        return new LogcatLogger(name);
    }

    static final class LogcatLogger implements Logger {
        private final String tag;

        LogcatLogger(String tag) {
            this.tag = tag;
        }

        @Override public void debug(String msg) { Log.d(tag, String.valueOf(msg)); }

        @Override public void info(String msg) { Log.i(tag, String.valueOf(msg)); }

        @Override public void warn(String msg) { Log.w(tag, String.valueOf(msg)); }

        @Override public void error(String msg) { Log.e(tag, String.valueOf(msg)); }

        @Override public void info(String format, Object... args) { info(String.format(format, args)); }

        @Override public void warn(String format, Object... args) { warn(String.format(format, args)); }

        @Override public void warn(String msg, Throwable t) { Log.w(tag, msg, t); }

        @Override public void error(String format, Object... args) { error(String.format(format, args)); }

        @Override public void error(String msg, Throwable t) { Log.e(tag, msg, t); }
    }
}
