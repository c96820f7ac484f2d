package com.didi.sdk.business.api;

/** Map-service data types. */
public interface MapServiceProvider {
    /** A place on the map: an order's start, end or stop-over. */
    interface Poi {
    }
}
