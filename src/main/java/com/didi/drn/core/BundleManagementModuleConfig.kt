/*
 * Every getter calls params again, so each request sees the current values. A missing key gives an
 * empty string. A missing or non-numeric appid or city_id gives 0; for example, appid "abc" gives
 * 0.
 */
package com.didi.drn.core

/** What the bundle manager sends the bundle server about the app, read from [params] on every request. */
class BundleManagementModuleConfig(private val params: () -> Map<String, Any>) {
    val token: String get() = params()["token"]?.toString().orEmpty()
    val appVersion: String get() = params()["appversion"]?.toString().orEmpty()
    val accessKeyId: Int get() = params()["appid"]?.toString()?.toIntOrNull() ?: 0
    val cityId: Int get() = params()["city_id"]?.toString()?.toIntOrNull() ?: 0
    val extraParams: Map<String, Any> get() = params()
}
