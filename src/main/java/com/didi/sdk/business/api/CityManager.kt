/*
 * cityId reads the stored "city_id" on each access and is null when it was never set.
 */
package com.didi.sdk.business.api

/** The driver's current city, as the server last gave it ("city_id" setting). */
object CityManager {

    @JvmStatic
    val instance: CityManager
        get() = this

    val cityId: String?
        get() = businessSettings.getString("city_id", null)
}
