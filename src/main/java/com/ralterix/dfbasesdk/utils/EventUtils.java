/*
 * Posts events to the default EventBus, which every subscriber in the process shares.
 */
package com.ralterix.dfbasesdk.utils;

import org.greenrobot.eventbus.EventBus;

public final class EventUtils {

    private EventUtils() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
