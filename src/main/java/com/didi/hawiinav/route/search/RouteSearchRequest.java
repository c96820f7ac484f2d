/*
 * Carries a route search request's label, route segments and page index, which starts at 0, on top
 * of the base navigation request.
 */
package com.didi.hawiinav.route.search;

import com.didi.hawiinav.hundredelevenkhtbi.NaviBaseRequest;
import com.didi.hawiinav.route.hundredelevengvayvb.RouteSegment;

import java.util.ArrayList;

public class RouteSearchRequest extends NaviBaseRequest {
    public static final int MODE_A = 2;
    public static final int MODE_B = 6;
    public static final int MODE_C = 7;
    public String label;
    public ArrayList<RouteSegment> routes;

    public int pageIndex = 0;
}
