/*
 * Retrofit suspend calls for the batch and single bundle requests, each posting a request body.
 */
package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest
import retrofit2.http.Body
import retrofit2.http.POST

/** The bundle server. */
interface BundleApi {
    /**
     * Paths are relative to the Retrofit base URL; the nullable answer lets callers treat a
     * missing body as failure.
     */
    @POST("bundles/batch")
    suspend fun fetchBatch(@Body request: BundleRequest): DRNResponse<BatchBundle>?

    @POST("bundles/single")
    suspend fun fetchSingle(@Body request: SingleBundleRequest): DRNResponse<SingleBundle>?
}
