// Stand-in for the log kit's level logger (com.logkit): the base a caller implements, holding its lowest level.
package com.logkit.android.base;

public abstract class LevelLogger {
    private final int level;

    public LevelLogger(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public abstract void v(String tag, String msg, Throwable... throwables);

    public abstract void d(String tag, String msg, Throwable... throwables);

    public abstract void i(String tag, String msg, Throwable... throwables);

    public abstract void w(String tag, String msg, Throwable... throwables);

    public abstract void e(String tag, String msg, Throwable... throwables);
}
