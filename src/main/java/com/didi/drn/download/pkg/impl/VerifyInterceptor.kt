/*
 * Hashes the zip and compares the result with the model's md5, ignoring case, so "AB12" matches
 * "ab12". A mismatch deletes the zip and ends the chain.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.hundredelevenkhtbi.DownloadChain
import com.didi.drn.download.pkg.hundredelevenkhtbi.DownloadInterceptor
import com.didi.drn.download.pkg.hundredelevenqknxco.BundleDownloadResult
import com.didi.drn.download.pkg.utils.MD5Utils

/** Checks the fetched zip against the model's MD5. */
internal class VerifyInterceptor : DownloadInterceptor {

    override fun intercept(chain: DownloadChain): BundleDownloadResult {
        val request = chain.request
        // An earlier step must have set zipFile.
        val zip = request.zipFile!!
        val md5 = MD5Utils.calculateMD5(zip)
        if (!md5.equals(request.downloadModel.md5, ignoreCase = true)) {
            zip.delete()
            return BundleDownloadResult(false, "verify: md5 $md5 is not ${request.downloadModel.md5}")
        }
        return chain.proceed(request)
    }
}
