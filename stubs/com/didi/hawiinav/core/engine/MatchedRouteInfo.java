// Stand-in for the navigation engine's matched position on a route (outside code).
package com.didi.hawiinav.core.engine;

public class MatchedRouteInfo {
    public int index = -1;
    public double shapeOffset;
}
