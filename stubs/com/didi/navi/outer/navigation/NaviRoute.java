// Stand-in for the navigation SDK's route (outside code).
package com.didi.navi.outer.navigation;

public class NaviRoute {
    private final String routeId;

    public NaviRoute(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteId() {
        return routeId;
    }
}
