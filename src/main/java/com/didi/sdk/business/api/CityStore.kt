/*
 * Read afresh on each call, and null when no city name is stored.
 */
package com.didi.sdk.business.api

/** The current city's name ("city_name" setting). */
object CityStore {

    @JvmStatic
    fun getInstance(): CityStore = this

    fun getCityName(): String? = businessSettings.getString("city_name", null)
}
