// Stand-in for the crash-report SDK (fronted by com.didi.sdk.business.api): no upload; once started it
// writes each uncaught crash's message (from the config's crash handler) to the log, then hands the crash on.
package com.didi.sdk.business.api;

import android.content.Context;
import android.util.Log;

public final class CatchManager {
    private static final CatchManager INSTANCE = new CatchManager();

    private CatchManager() {
    }

    public static CatchManager getInstance() {
        return INSTANCE;
    }

    /** A config the SDK already holds: none here. */
    public CatchConfig getCatchConfig(Context context) {
        return null;
    }

    public void start(CatchConfig config) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            CatchConfig.CrashHandler handler = config.getCrashHandler();
            Log.e("CatchManager", handler != null ? handler.createMessage(e) : Log.getStackTraceString(e));
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }
}
