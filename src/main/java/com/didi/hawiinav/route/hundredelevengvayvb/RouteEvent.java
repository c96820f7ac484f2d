/*
 * A mutable holder for one event along a route, with status set from the STATUS_ values.
 */
package com.didi.hawiinav.route.hundredelevengvayvb;

import com.didi.map.core.point.GeoPoint;

/**
 * 路线事件
 */
public class RouteEvent {


    /**
     * INIT and PENDING are both 0, and ACTIVE and RUNNING are both 1, so a stored status cannot
     * tell these pairs apart.
     */
    public static final int STATUS_INIT = 0;
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_DONE = 2;
    public static final int STATUS_CANCEL = 3;
    public static final int STATUS_FAILED = 4;

    public int status;
    public String message;
    public int level;
    public int distance;
    public int eventCode;

    public int flags;
    public GeoPoint startPoint;
    public int startIndex;
    public GeoPoint endPoint;
    public int endIndex;
    public int count;
    public long timestamp;
}
