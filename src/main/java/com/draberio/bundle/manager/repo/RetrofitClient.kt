/*
 * Builds one Retrofit BundleApi service with Gson parsing on first access. Its OkHttp interceptor
 * reads the stored bundle server setting on every request and swaps it in for the BASE_URL prefix,
 * so a changed setting applies to the next call without rebuilding the client.
 */
package com.draberio.bundle.manager.repo

import com.didi.sdk.business.api.KVStorageService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private const val BASE_URL = "https://conf.bundles.example/"

    val bundleService: BundleApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                // Each request goes to the bundle server of the "drn_bundle_url" setting; unset or empty, to BASE_URL.
                val url = KVStorageService.getProvider().getStorage("business_settings")
                    .getString("drn_bundle_url", null)?.takeIf { it.isNotEmpty() }?.trimEnd('/')?.plus("/") ?: BASE_URL
                val request = chain.request()
                // Only the first BASE_URL match is replaced, and a setting such as "host//" or
                // "host" both end in exactly one slash before the path.
                chain.proceed(request.newBuilder().url(request.url.toString().replaceFirst(BASE_URL, url)).build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BundleApi::class.java)
    }
}
