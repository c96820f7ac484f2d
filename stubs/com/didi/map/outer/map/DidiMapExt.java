// Stand-in for the map SDK's extended map (outside code): keeps the traffic events it shows; it shows no hint icons.
package com.didi.map.outer.map;

import com.didi.map.base.TrafficEventRoutePoint;

import java.util.ArrayList;
import java.util.List;

public class DidiMapExt extends DidiMap {
    private final List<TrafficEventRoutePoint> trafficEventRoutePoints = new ArrayList<>();

    public List<TrafficEventRoutePoint> getTrafficEventRoutePoints() {
        return trafficEventRoutePoints;
    }

    public boolean hasHintIcon(long eventId) {
        return false;
    }
}
