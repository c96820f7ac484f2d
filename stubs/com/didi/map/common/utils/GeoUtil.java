// Stand-in for the map SDK's geometry helper (outside code): hands on to android.location.Location.
package com.didi.map.common.utils;

import android.location.Location;

import com.didi.map.outer.model.LatLng;

public class GeoUtil {
    /** Distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        float[] result = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
        return result[0];
    }
}
