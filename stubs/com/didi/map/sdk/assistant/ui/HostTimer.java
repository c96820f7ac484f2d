// Stand-in for the voice-assistant SDK's host timer (outside code): time left until a deadline.
package com.didi.map.sdk.assistant.ui;

import android.os.SystemClock;

public class HostTimer {
    private final long deadline;

    public HostTimer(long durationMs) {
        deadline = SystemClock.elapsedRealtime() + durationMs;
    }

    public long getRemainTime() {
        return Math.max(0, deadline - SystemClock.elapsedRealtime());
    }
}
