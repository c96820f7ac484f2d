package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.BundleManager
import com.draberio.bundle.manager.core.BundleMetaConverter
import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest

internal class BundleRepo {
    /**
     * Common params are read on every call, and a null from fetchBatch is passed straight through.
     */
    suspend fun requestBatchBundle(data: List<DrnBundleMeta>): DRNResponse<BatchBundle>? = with(BundleManager.commonParams) {
        requestFetch {
            // Inside this block the request is the innermost receiver, so a bare packageName would
            // read the request's own field; this@with reads the common params instead.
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

    private suspend fun requestFetch(bundleRequest: BundleRequest.() -> Unit): DRNResponse<BatchBundle>? = run {
        // A new request is built for each call before the caller's block fills it.
        val request = BundleRequest().apply(bundleRequest)
        BundleApi.instance.fetchBatch(request)
    }

    private suspend fun requestSingle(singleBundleRequest: SingleBundleRequest.() -> Unit): DRNResponse<SingleBundle>? = run {
        val request = SingleBundleRequest().apply(singleBundleRequest)
        BundleApi.instance.fetchSingle(request)
    }

    suspend fun requestSingleBundle(bundleName: String, bundleVersion: String): DRNResponse<SingleBundle>? = with(BundleManager.commonParams) {
        requestSingle {
            // The parameter shadows the request property, so this. is needed to write the request
            // field.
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
