/*
 * Both getters read ServerConfig's baseUrl on each call, so they follow a change of host.
 */
package com.didi.sdk.business.api

/** URLs of the ride-sharing APIs, on the API host. */
object ApiConfig {

    @JvmStatic
    fun getInstance(): ApiConfig = this

    fun getOrderListUrl(): String = ServerConfig.getInstance().baseUrl

    fun getTimePickerUrl(): String = ServerConfig.getInstance().baseUrl
}
