/*
 * Describes one point on a route by name, code, description and an optional location. Two items
 * are equal when their code, description and location match. isNear checks distance against a
 * limit. The copy constructor clears name and copies extra, while copy() keeps name and does not
 * copy extra.
 */
package com.didi.hawiinav.route.hundredelevengvayvb;

import com.didi.hawaii.utils.ObjectUtil;
import com.didi.hawiinav.base.BaseModel;
import com.didi.map.common.utils.GeoUtil;
import com.didi.map.outer.model.LatLng;

public class RouteItem extends BaseModel {
    public static final int DEFAULT_CODE = 0;
    public String name;
    public String code;

    public LatLng location;

    public String description;

    public RouteItem() {
        name = "";
        code = "";
        description = "";
    }

    public RouteItem(RouteItem source) {
        this.name = "";
        this.code = source.code;
        this.description = source.description;
        // A new LatLng is built so that the two items do not share one location object.
        this.location = source.location == null ? null : new LatLng(source.location);
        this.extra = source.extra;
    }

    /**
     * Returns false when either location is missing. Otherwise the limit is inclusive, so a
     * distance exactly equal to minDist counts as near.
     */
    public boolean isNear(RouteItem source, int minDist) {
        if (null == location || null == source.location) {
            return false;
        }
        double dis = GeoUtil.distance(location, source.location);
        return dis <= minDist;
    }

    public RouteItem copy() {
        RouteItem newItem = new RouteItem();
        newItem.name = name;
        newItem.code = code;
        newItem.description = description;
        if (null != location) {
            newItem.location = new LatLng(location);
        }
        return newItem;
    }

    @Override
    public boolean equals(Object o) {
        // name and extra play no part in equality.
        if (o instanceof RouteItem) {
            RouteItem route = (RouteItem) o;

            if (!ObjectUtil.isEqual(route.code, this.code)) {

                return false;
            }
            if (!ObjectUtil.isEqual(route.description, this.description)) {

                return false;
            }
            if (!ObjectUtil.isEqual(route.location, this.location)) {

                return false;
            }

            return true;
        }
        return false;
    }
}
