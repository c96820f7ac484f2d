// Stand-in for the map SDK's extended map (outside code): keeps the traffic events and hint icons it shows.
package com.didi.map.outer.map;

import com.didi.map.base.TrafficEventRoutePoint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DidiMapExt extends DidiMap {
    private final List<TrafficEventRoutePoint> trafficEventRoutePoints = new ArrayList<>();
    private final Set<Long> hintIcons = new HashSet<>();

    public List<TrafficEventRoutePoint> getTrafficEventRoutePoints() {
        return trafficEventRoutePoints;
    }

    public void addHintIcon(long eventId) {
        hintIcons.add(eventId);
    }

    public boolean hasHintIcon(long eventId) {
        return hintIcons.contains(eventId);
    }
}
