// Stand-in for the logging library's logger (com.didi.sdk.logging): writes to android.util.Log.
package com.didi.sdk.logging;

public interface Logger {
    void debug(String msg);

    void info(String msg);

    void warn(String msg);

    void error(String msg);

    void info(String format, Object... args);

    void warn(String format, Object... args);

    void warn(String msg, Throwable t);

    void error(String format, Object... args);

    void error(String msg, Throwable t);
}
