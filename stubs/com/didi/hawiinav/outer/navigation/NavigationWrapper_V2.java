// Stand-in for the navigation SDK's navigation wrapper (outside code): holds the current route, the
// map and the engine's matches, and keeps the traffic event list it was last handed.
package com.didi.hawiinav.outer.navigation;

import com.didi.hawiinav.core.engine.MatchedRouteInfo;
import com.didi.map.core.element.TrafficEventElement;
import com.didi.map.outer.map.DidiMap;
import com.didi.navi.outer.navigation.NaviRoute;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationWrapper_V2 {
    public NaviRoute currentRoute;
    public DidiMap didiMap;
    public List<TrafficEventElement> trafficEvents;
    private final NaviManager naviManager = new NaviManager();

    public NaviRoute getCurrentRoute() {
        return currentRoute;
    }

    public DidiMap getDidiMap() {
        return didiMap;
    }

    public NaviManager getNaviManager() {
        return naviManager;
    }

    public void onTrafficEventListChanged(List<TrafficEventElement> events) {
        trafficEvents = events;
    }

    public static class NaviManager {
        public final Map<Long, MatchedRouteInfo> matches = new HashMap<>();

        public MatchedRouteInfo getMatchedRouteInfo(long routeId) {
            return matches.get(routeId);
        }
    }
}
