/*
 * Holds one route search result: its segments, name, selection flag and a list of avoidance info.
 */
package com.didi.hawiinav.route.search;

import com.didi.hawiinav.route.hundredelevengvayvb.RouteSegment;
import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;

import java.util.ArrayList;

public class RouteSearchResult {
    public ArrayList<RouteSegment> segments;
    public String name;
    /**
     * Starts at -1 until a caller assigns a position.
     */
    public int index = -1;
    public boolean selected = false;
    /**
     * Final and created empty, so callers add entries to it rather than replace it.
     */
    public final ArrayList<NavRouteAvoidInterInfo> avoidInfos = new ArrayList<>();
}
