// Stand-in for the voice-assistant SDK's logger (outside code): writes to logcat.
package com.didi.map.sdk.assistant.log;

import android.util.Log;

public class AssistantLogger {
    private static final AssistantLogger INSTANCE = new AssistantLogger();

    public static AssistantLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
