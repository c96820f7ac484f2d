package com.didi.hawiinav.route.hundredelevengvayvb;

/**
 * A route segment of a route search.
 */
public class RouteSegment {
}
