/*
 * Fetches bundle descriptions from a remote service, either as a batch built from a list of
 * metadata entries or as one bundle chosen by name and version. Each public call copies the shared
 * common parameters from DRNBundleManager into a new request object through a builder lambda. It
 * then passes that request to a private helper, which sends it through
 * RetrofitClient.bundleService. Any exception is logged and returned as null, so callers must
 * treat null as a failed request.
 */
package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.core.BundleMetaConverter
import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest
import com.draberio.bundle.manager.util.Logger

internal class BundleRepo {
    /**
     * Inside the builder the request is the receiver, so this@with reads the common parameters
     * instead of assigning the request's same-named fields to themselves.
     */
    suspend fun requestBatchBundle(data: List<DrnBundleMeta>): DRNResponse<BatchBundle>? = with(DRNBundleManager.commonParams) {
        requestFetch {
            packageName = this@with.packageName
            deviceId = this@with.deviceId
            appVersion = this@with.appVersion
            sdkVersion = this@with.sdkVersion
            channel = this@with.channel
            platform = "android"
            locale = this@with.locale
            metas = BundleMetaConverter.convert(data)
        }
    }

    private suspend fun requestFetch(bundleRequest: BundleRequest.() -> Unit): DRNResponse<BatchBundle>? = try {
        val request = BundleRequest().apply(bundleRequest)
        RetrofitClient.bundleService.fetchBatch(request)
    } catch (e: Exception) {
        Logger.e("requestFetch failed, e = $e")
        null
    }

    private suspend fun requestSingle(singleBundleRequest: SingleBundleRequest.() -> Unit): DRNResponse<SingleBundle>? = try {
        val request = SingleBundleRequest().apply(singleBundleRequest)
        RetrofitClient.bundleService.fetchSingle(request)
    } catch (e: Exception) {
        Logger.e("requestSingle failed, e = $e")
        null
    }

    suspend fun requestSingleBundle(bundleName: String, bundleVersion: String): DRNResponse<SingleBundle>? = with(DRNBundleManager.commonParams) {
        requestSingle {
            // The parameters share the request's field names, so this targets the fields.
            this.bundleName = bundleName
            this.bundleVersion = bundleVersion
            packageName = this@with.packageName
            deviceId = this@with.deviceId
            appVersion = this@with.appVersion
            sdkVersion = this@with.sdkVersion
            channel = this@with.channel
            platform = "android"
            locale = this@with.locale
        }
    }
}
