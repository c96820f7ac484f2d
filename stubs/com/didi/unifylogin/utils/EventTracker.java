// Stand-in for the login SDK (com.didi.unifylogin): a login event, handed to the analytics SDK on send.
package com.didi.unifylogin.utils;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {
    private final String eventId;
    private final Map<String, Object> attrs = new HashMap<>();

    public EventTracker(String eventId) {
        this.eventId = eventId;
    }

    public EventTracker put(String key, Object value) {
        attrs.put(key, value);
        return this;
    }

    public void send() {
        OmegaSDK.trackEvent(eventId, attrs);
    }
}
