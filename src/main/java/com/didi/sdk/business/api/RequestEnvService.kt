/*
 * Reads ServerConfig's base URL on each access, so a changed "base_url" setting shows at once.
 */
package com.didi.sdk.business.api

/** Request environment: the driver API's base URL, on the API host. */
object RequestEnvService {

    @JvmStatic
    fun getInstance(): RequestEnvService = this

    val apiV1DriverUrl: String
        get() = ServerConfig.getInstance().baseUrl
}
