/*
 * Computes the great-circle distance in metres between two points with the haversine formula, on a
 * sphere of radius 6371 km. It accepts either DoubleGeo or common LatLng points. Both overloads
 * run the same steps and share rad for the degree-to-radian conversion.
 */
package com.didi.sdk.walknavigationline.hundredelevenkhtbi

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo

object DistanceUtil {


    fun distanceBetween(p1: DoubleGeo?, p2: DoubleGeo?): Double {
        var distance = 0.0
        // A null point gives 0.0, which is the same result as two identical points.
        if (p1 == null || p2 == null) return distance
        val lat1 = p1.lat
        val lat2 = p2.lat
        val lon1 = p1.lng
        val lon2 = p2.lng
        val EARTH_RADIUS = 6371.0
        val a = rad(lat2.toFloat().toDouble() - lat1.toFloat())
        val b = rad(lon2.toFloat().toDouble() - lon1.toFloat())
        val radLat1 = rad(lat1.toFloat().toDouble())
        val radLat2 = rad(lat2.toFloat().toDouble())
        // 半正矢公式
        val h = Math.sin(a / 2) * Math.sin(a / 2) +
                Math.sin(b / 2) * Math.sin(b / 2) * Math.cos(radLat1) * Math.cos(radLat2)
        val s = 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h))
        distance = s * EARTH_RADIUS
        // Kilometres to metres. Example: two points one degree of latitude apart on the same
        // meridian give s ≈ 0.017453 rad, so about 111.19 km, or 111195 m.
        distance *= 1000
        return distance
    }

    fun distanceBetween(p1: LatLng?, p2: LatLng?): Double {
        var distance = 0.0
        if (p1 == null || p2 == null) return distance
        val lat1 = p1.latitude
        val lat2 = p2.latitude
        val lon1 = p1.longitude
        val lon2 = p2.longitude
        val EARTH_RADIUS = 6371.0 //地球半径 平均半径为6371km
        val a = rad(lat2 - lat1)
        val b = rad(lon2 - lon1)
        val radLat1 = rad(lat1)
        val radLat2 = rad(lat2)
        // 半正矢公式
        val h = Math.sin(a / 2) * Math.sin(a / 2) +
                Math.sin(b / 2) * Math.sin(b / 2) * Math.cos(radLat1) * Math.cos(radLat2)
        val s = 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h))
        distance = s * EARTH_RADIUS
        distance *= 1000
        return distance
    }

    /**
     * Degrees to radians; for example, 180 becomes π.
     */
    private fun rad(d: Double): Double {
        return d * Math.PI / 180.0
    }

}
