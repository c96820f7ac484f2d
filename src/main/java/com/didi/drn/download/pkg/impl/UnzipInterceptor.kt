/*
 * unzip is shared with AssetInterceptor, so both install paths unpack the same way. It returns
 * null for success, which lets callers write unzip(request) ?: chain.proceed(request).
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.hundredelevenkhtbi.DownloadChain
import com.didi.drn.download.pkg.hundredelevenkhtbi.DownloadInterceptor
import com.didi.drn.download.pkg.hundredelevenqknxco.BundleDownloadResult
import com.didi.drn.download.pkg.hundredelevenqknxco.DownloadRequest
import com.didi.drn.download.pkg.utils.PathUtils
import java.io.File
import java.util.zip.ZipFile

/** Unpacks the zip into the bundle's folder. */
internal class UnzipInterceptor : DownloadInterceptor {

    override fun intercept(chain: DownloadChain): BundleDownloadResult {
        val request = chain.request
        return unzip(request) ?: chain.proceed(request)
    }

    companion object {
        /** Unpacks [DownloadRequest.zipFile] into `<root>/<name>/<version>/`; null when done, else the failure. */
        fun unzip(request: DownloadRequest): BundleDownloadResult? {
            val model = request.downloadModel
            val dir = PathUtils.bundleDir(request.context, model.name, model.version)
            // An earlier step must have set zipFile. This read sits outside the try, so a missing
            // zip throws instead of returning a result.
            val zip = request.zipFile!!
            try {
                // Clearing the folder first keeps files from an earlier unpack of the same version
                // from mixing with the new ones.
                dir.deleteRecursively()
                // Directory entries are skipped. Each file's parent folders are made as the file
                // is written, so empty folders in the zip are never created.
                ZipFile(zip).use { file ->
                    file.entries().asSequence().filter { !it.isDirectory }.forEach { entry ->
                        val target = File(dir, entry.name).apply { parentFile?.mkdirs() }
                        file.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
                    }
                }
            } catch (e: Exception) {
                dir.deleteRecursively()
                return BundleDownloadResult(false, "unzip: $e")
            } finally {
                // This runs on success and failure alike, so the zip never outlives the call.
                zip.delete()
            }
            return null
        }
    }
}
