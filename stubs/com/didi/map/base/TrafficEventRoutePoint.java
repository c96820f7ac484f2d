// Stand-in for the map SDK's traffic events along routes (outside code).
package com.didi.map.base;

import com.didi.map.core.element.TrafficEventElement;

import java.util.ArrayList;
import java.util.List;

public class TrafficEventRoutePoint {
    public final long routeId;
    public final TrafficEventElement element;

    public TrafficEventRoutePoint(long routeId, TrafficEventElement element) {
        this.routeId = routeId;
        this.element = element;
    }

    /** The events of the route that lie at or ahead of the position (shape index, offset). */
    public static List<TrafficEventElement> filterTrafficEventPoints(List<TrafficEventRoutePoint> points, long routeId,
                                                                     int index, double offset) {
        List<TrafficEventElement> events = new ArrayList<>();
        for (TrafficEventRoutePoint p : points) {
            TrafficEventElement e = p.element;
            if (p.routeId == routeId && (e.getIndex() > index || (e.getIndex() == index && e.getOffset() >= offset))) {
                events.add(e);
            }
        }
        return events;
    }
}
