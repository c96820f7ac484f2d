// Stand-in for the analytics SDK (com.didichuxing.omega.sdk): no upload; it keeps every event it was given,
// in order, so that a run can show them.
package com.didichuxing.omega.sdk.init;

import android.content.Context;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OmegaSDK {
    private static final List<Event> EVENTS = new CopyOnWriteArrayList<>();
    private static Context context;

    private OmegaSDK() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        Event event = new Event(eventId);
        if (attrs != null) event.putAllAttrs(attrs);
        trackEvent(event);
    }

    public static void trackEvent(Event event) {
        EVENTS.add(event);
    }

    /** The events tracked so far. */
    public static List<Event> getTrackedEvents() {
        return new ArrayList<>(EVENTS);
    }
}
