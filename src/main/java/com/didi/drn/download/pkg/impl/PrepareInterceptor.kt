/*
 * Rejects a model that is missing its name, version or url. It then fetches the url with a
 * blocking call into the zip for that name and version, sets zipFile and proceeds.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.hundredelevenkhtbi.DownloadChain
import com.didi.drn.download.pkg.hundredelevenkhtbi.DownloadInterceptor
import com.didi.drn.download.pkg.hundredelevenqknxco.BundleDownloadResult
import com.didi.drn.download.pkg.utils.PathUtils
import okhttp3.OkHttpClient
import okhttp3.Request

/** Checks the download model and fetches its zip. */
internal class PrepareInterceptor : DownloadInterceptor {

    override fun intercept(chain: DownloadChain): BundleDownloadResult {
        val request = chain.request
        val model = request.downloadModel
        if (model.name.isEmpty() || model.version.isEmpty() || model.url.isEmpty()) {
            return BundleDownloadResult(false, "prepare: bad model ${model.name}@${model.version}")
        }
        val zip = PathUtils.zipFile(request.context, model.name, model.version)
        try {
            // execute blocks the calling thread, so the chain must run off the main thread. On
            // Android, a network call on the main thread throws.
            client.newCall(Request.Builder().url(model.url).build()).execute().use { response ->
                if (!response.isSuccessful) return BundleDownloadResult(false, "prepare: http ${response.code}")
                zip.outputStream().use { response.body!!.byteStream().copyTo(it) }
            }
        } catch (e: Exception) {
            // An exception while calling or copying deletes the partial zip and ends the chain
            // with a "prepare:" result.
            zip.delete()
            return BundleDownloadResult(false, "prepare: $e")
        }
        request.zipFile = zip
        return chain.proceed(request)
    }

    companion object {
        /**
         * One client, made on first use, serves every install.
         */
        private val client by lazy { OkHttpClient() }
    }
}
