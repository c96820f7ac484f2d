package com.draberio.bundle.manager.repo

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private const val BASE_URL = "https://conf.bundles.example/"

    /** The bundle server; a run may point it elsewhere before the next request. */
    @Volatile
    var baseUrl: String = BASE_URL
        set(value) {
            field = value
            service = null
        }

    private var service: BundleApi? = null

    /**
     * Built on first access and then reused until the base URL changes.
     */
    val bundleService: BundleApi
        @Synchronized get() = service ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BundleApi::class.java)
            .also { service = it }
}
