// Stand-in for the UDK log library (com.udk.log): writes to android.util.Log under the given tag.
package com.udk.log.core;

import android.util.Log;

public final class UDKLog {
    private static final UDKLog INSTANCE = new UDKLog();

    private UDKLog() {
    }

    public static UDKLog getInstance() {
        return INSTANCE;
    }

    public void i(KLogTag tag, String msg) {
        Log.i(tag.tag, String.valueOf(msg));
    }

    public static final class KLogTag {
        final String tag;

        public KLogTag(String tag) {
            this.tag = tag;
        }
    }
}
