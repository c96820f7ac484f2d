/*
 * Checks that the model's version folder holds meta.json, then records name to version in the
 * private preferences "drn_bundle_cache". versions reads that map back and drops any value that is
 * not a String.
 */
package com.didi.drn.download.pkg.impl

import android.content.Context
import com.didi.drn.download.pkg.hundredelevenkhtbi.DownloadChain
import com.didi.drn.download.pkg.hundredelevenkhtbi.DownloadInterceptor
import com.didi.drn.download.pkg.hundredelevenqknxco.BundleDownloadResult
import com.didi.drn.download.pkg.utils.PathUtils
import java.io.File

/** Makes an installed bundle (one with a meta.json) the current version of its name. */
internal class CacheInterceptor : DownloadInterceptor {

    override fun intercept(chain: DownloadChain): BundleDownloadResult {
        val request = chain.request
        val model = request.downloadModel
        // Without meta.json nothing is recorded, and the name keeps the version it had before.
        if (!File(PathUtils.bundleDir(request.context, model.name, model.version), "meta.json").isFile) {
            return BundleDownloadResult(false, "cache: ${model.name}@${model.version} has no meta.json")
        }
        // commit writes before returning, so the record exists once the chain goes on. A later
        // version of the same name overwrites it; for example, home 1.2 replaces home 1.1.
        prefs(request.context).edit().putString(model.name, model.version).commit()
        return chain.proceed(request)
    }

    companion object {
        private fun prefs(context: Context) = context.getSharedPreferences("drn_bundle_cache", Context.MODE_PRIVATE)

        /** The current version of each installed bundle, by name. */
        fun versions(context: Context): Map<String, String> =
            prefs(context).all.mapNotNull { (name, version) -> (version as? String)?.let { name to it } }.toMap()
    }
}
