/*
 * A route item with a matched position, where index starts at -1. The copy constructor copies
 * index and shapeOffset but not latLng.
 */
package com.didi.hawiinav.route.hundredelevengvayvb;

import com.didi.map.outer.model.LatLng;

public class RouteMatchPoint extends RouteItem {

    public LatLng latLng;
    public int index = -1;
    public int shapeOffset;

    public RouteMatchPoint() {

    }

    public RouteMatchPoint(RouteMatchPoint source) {
        super(source);
        shapeOffset = source.shapeOffset;
        index = source.index;
    }



}
