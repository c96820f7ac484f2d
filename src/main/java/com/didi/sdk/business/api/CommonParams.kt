/*
 * Builds a new map from AppInfo on each call, and any value may be null. "appid", "appversion",
 * "token" and "city_id" are the keys BundleManagementModuleConfig reads.
 */
package com.didi.sdk.business.api

import com.didi.sdk.business.api.appinfo.AppInfo

/** Parameters that every business request carries. */
object CommonParams {

    @JvmStatic
    val instance: CommonParams
        get() = this

    fun getParams(): Map<String, Any?> {
        val info = AppInfo.getInstance()
        return mapOf(
            "appid" to info.appId, "appversion" to info.versionName, "token" to info.token,
            "city_id" to info.cityId, "lat" to info.latitude, "lng" to info.longitude,
            "device_id" to info.deviceId, "platform" to info.platform, "lang" to info.language
        )
    }
}
