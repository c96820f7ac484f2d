/*
 * Inputs are degrees, and the earth is treated as a sphere with a mean radius of 6371 km.
 */
package com.didi.sdk.tools.utils

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object GeoUtils {

    private const val EARTH_RADIUS_METERS = 6371000.0

    /** Great-circle (haversine) distance in metres. */
    @JvmStatic
    fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val h = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        // For example, one degree of latitude apart at the same longitude gives about 111195 m.
        return 2 * atan2(sqrt(h), sqrt(1 - h)) * EARTH_RADIUS_METERS
    }
}
