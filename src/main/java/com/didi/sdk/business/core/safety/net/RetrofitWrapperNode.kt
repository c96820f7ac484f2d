/*
 * Creates Retrofit services on the base URL from ServerConfig, with Gson converting JSON;
 * getInstance returns the object itself for Java callers.
 */
package com.didi.sdk.business.core.safety.net

import com.didi.sdk.business.api.ServerConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's Retrofit, on the API host of [ServerConfig]. */
object RetrofitWrapperNode {

    @JvmStatic
    fun getInstance(): RetrofitWrapperNode = this

    /**
     * A new Retrofit is built on every call. Trailing slashes are trimmed and exactly one is added
     * back, because Retrofit rejects a base URL without a trailing slash; both ".../v1" and
     * ".../v1//" become ".../v1/".
     */
    fun <T> createRabit(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(ServerConfig.getInstance().baseUrl.trimEnd('/') + "/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}
