// Stand-in for the log kit's level logger (com.logkit): the base a caller implements with its lowest level.
package com.logkit.android.base;

public abstract class LevelLogger {
    public LevelLogger(int level) {
    }

    public abstract void v(String tag, String msg, Throwable... throwables);

    public abstract void d(String tag, String msg, Throwable... throwables);

    public abstract void i(String tag, String msg, Throwable... throwables);

    public abstract void w(String tag, String msg, Throwable... throwables);

    public abstract void e(String tag, String msg, Throwable... throwables);
}
