/*
 * Stands in for a download. The asset at bundleName becomes the zip for the model's name and
 * version, and UnzipInterceptor.unzip then unpacks it and deletes it.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.hundredelevenkhtbi.DownloadChain
import com.didi.drn.download.pkg.hundredelevenkhtbi.DownloadInterceptor
import com.didi.drn.download.pkg.hundredelevenqknxco.BundleDownloadResult
import com.didi.drn.download.pkg.utils.PathUtils

/** Copies a bundle zip out of assets and unpacks it into the bundle's folder. */
internal class AssetInterceptor : DownloadInterceptor {

    override fun intercept(chain: DownloadChain): BundleDownloadResult {
        val request = chain.request
        val model = request.downloadModel
        val zip = PathUtils.zipFile(request.context, model.name, model.version)
        try {
            // If opening or copying fails, the partial zip is deleted and the chain ends with an
            // "asset:" result.
            request.context.assets.open(request.bundleName).use { input -> zip.outputStream().use { input.copyTo(it) } }
        } catch (e: Exception) {
            zip.delete()
            return BundleDownloadResult(false, "asset: $e")
        }
        request.zipFile = zip
        // unzip returns null on success, so the chain goes on only then.
        return UnzipInterceptor.unzip(request) ?: chain.proceed(request)
    }
}
