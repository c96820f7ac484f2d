// Stand-in for the logging library's logger (com.didi.sdk.logging): writes to android.util.Log.
package com.didi.sdk.logging;

public interface Logger {
    void debug(String msg);

    void info(String msg);

    void warn(String msg);

    void error(String msg);
}
