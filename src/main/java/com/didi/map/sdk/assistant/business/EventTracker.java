/*
 * Gathers key-value parameters for one event id through a fluent builder, then passes the id and
 * map to OmegaSDK.trackEvent when track is called.
 */
package com.didi.map.sdk.assistant.business;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * 构建并上报Omega埋点事件
 */
public class EventTracker {

    private EventTracker() {
    }

    public static Builder create(String eventId) {
        return new Builder(eventId);
    }

    public static class Builder {

        private final Map<String, Object> params = new HashMap<>();
        private final String eventId;

        private Builder(String eventId) {
            this.eventId = eventId;
        }

        /**
         * A repeated key overwrites its earlier value, since the map is a HashMap.
         */
        public Builder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public void track() {
            OmegaSDK.trackEvent(eventId, params);
        }
    }
}
