/*
 * Builds a lat/lng pair from the newest last-known fix among the enabled providers, asking the
 * LocationManager afresh on every read; the city id comes from CityManager.
 */
package com.didi.sdk.business.api

import android.content.Context
import android.location.LocationManager

/** The device's last known location and the current city. */
object LocationProvider {

    data class Location(val lat: Double, val lng: Double)

    @JvmStatic
    fun getInstance(): LocationProvider = this

    /** The newest last-known fix of the location providers, or null without one (or without permission). */
    val lastLocation: Location?
        get() {
            val manager = AppContextHolder.getInstance().appContext
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val fix = try {
                manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            } catch (e: SecurityException) {
                null
            }
            return fix?.let { Location(it.latitude, it.longitude) }
        }

    /**
     * With no fix this gives 0.0. getLatitude and getLongitude each read lastLocation again, so a
     * fix arriving between the two calls can pair values from two different fixes.
     */
    fun getLatitude(): Double = lastLocation?.lat ?: 0.0

    fun getLongitude(): Double = lastLocation?.lng ?: 0.0

    fun getCityId(): String? = CityManager.instance.cityId
}
