/*
 * Extension checks that reject unusable DLocation fixes.
 */
package com.didichuxing.bigdata.dp.locsdk.common.ext

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

fun DLocation.isNaNError(): Boolean {
    // Any NaN among position, accuracy, bearing or speed makes this true.
    return latitude.isNaN() || longitude.isNaN() || accuracy.isNaN() || bearing.isNaN() || speed.isNaN()
}

/**
 * 经纬度是否合法（非 0,0 且未越界）
 */
fun DLocation.locCorrect(): Boolean {
    val lng = longitude
    val lat = latitude
    // Bounds are inclusive: lat 90.0 passes, lat 90.1 fails, and 0,0 fails.
    return if (((lng == 0.0) && (lat == 0.0)) || lng > 180.0 || lat > 90.0 || lng < -180.0 || lat < -90.0) false else true
}
