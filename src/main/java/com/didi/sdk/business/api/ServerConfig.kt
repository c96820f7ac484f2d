/*
 * baseUrl reads "base_url" on each access; only an unset key falls back to DEFAULT_BASE_URL, so
 * any stored string wins.
 */
package com.didi.sdk.business.api

/** The API host; a run points it elsewhere with the "base_url" setting. */
object ServerConfig {
    private const val DEFAULT_BASE_URL = "https://api.driver-platform.example"

    @JvmStatic
    fun getInstance(): ServerConfig = this

    val baseUrl: String
        get() = businessSettings.getString("base_url", null) ?: DEFAULT_BASE_URL
}
