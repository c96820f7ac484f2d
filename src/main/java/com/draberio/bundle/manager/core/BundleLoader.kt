/*
 * Fetches and installs DRN bundles. The instance load sends the installed bundles' metas in one
 * batch request and installs every bundle the server offers. The companion load answers for one
 * bundle on the main thread, preferring a local copy and otherwise downloading it. Installs,
 * cleaning and asset seeding all share one Mutex, so their disk changes never overlap.
 */
package com.draberio.bundle.manager.core

import android.os.SystemClock
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.hundredelevenqknxco.BundleDownloadResult
import com.didi.drn.download.pkg.hundredelevenqknxco.DownloadModel
import com.didi.drn.download.pkg.impl.CacheInterceptor
import com.didi.drn.download.pkg.utils.trackBundleManagerDownload
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.repo.BundleRepo
import com.draberio.bundle.manager.util.Logger
import com.draberio.bundle.manager.util.dispatch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class BundleLoader {

    /** Tells the server the local bundles and installs each newer version it offers. */
    suspend fun load() {
        val context = DRNBundleManager.context
        // Installed versions are read under the lock; mapNotNull drops any version whose meta
        // cannot be read.
        val metas = lock.withLock {
            CacheInterceptor.versions(context).mapNotNull { (name, version) -> MetaParser.getBundleListResult(name, version) }
        }
        // The network request runs outside the lock, so other installs are not held up while it
        // waits.
        val response = BundleRepo().requestBatchBundle(metas)
        if (response == null || response.code != 0) {
            Logger.e("load, fetchBatch failed")
            return
        }
        // install logs each outcome; the results are not checked here.
        lock.withLock { response.data?.bundles.orEmpty().forEach { install(it) } }
    }

    companion object {
        /** Bundle installs and clean-ups run one at a time. */
        internal val lock = Mutex()

        /**
         * Answers the local bundle [name] at [version] (empty: the current one), else asks the server for it and
         * installs it; with [checkUpdate], a local bundle is then checked for a newer version.
         */
        fun load(name: String, version: String, checkUpdate: Boolean, callback: (DRNBundleResult) -> Unit) {
            GlobalScope.launch {
                // Only the lookup holds the lock; the callback is posted after the lock is
                // released.
                val result = lock.withLock { find(name, version) }
                callback.dispatch {
                    status = result.status
                    message = result.message
                    meta = result.meta
                }
                // An update check follows only when the answer came from a local copy.
                if (checkUpdate && result.message == LOCAL) DRNUpdater.checkUpdateSingleBundle(name)
            }
        }

        private const val LOCAL = "local"

        private suspend fun find(name: String, version: String): DRNBundleResult {
            val context = DRNBundleManager.context
            // Example: an empty version with "1.0" installed looks up 1.0; with nothing installed
            // it stays empty and goes to the server.
            val localVersion = version.ifEmpty { CacheInterceptor.versions(context)[name].orEmpty() }
            if (localVersion.isNotEmpty()) {
                // A local version whose meta cannot be read also falls through to the server.
                MetaParser.getBundleListResult(name, localVersion)?.let { return DRNBundleResult(message = LOCAL, meta = it) }
            }
            val response = BundleRepo().requestSingleBundle(name, version)
            val bundle = response?.data
            if (response == null || response.code != 0 || bundle == null) {
                // With no response at all, the message reads "fetchSingle failed: null".
                return DRNBundleResult(GetBundleStatus.RequestFailed.create(), "fetchSingle failed: ${response?.msg}")
            }
            val installed = install(bundle)
            // The meta is read by the name and version the server sent, not the ones asked for.
            val meta = MetaParser.getBundleListResult(bundle.name, bundle.version)
            if (!installed.success || meta == null) {
                return DRNBundleResult(GetBundleStatus.DownloadFailed.create(), installed.message)
            }
            return DRNBundleResult(message = "downloaded", meta = meta)
        }

        private suspend fun install(bundle: SingleBundle): BundleDownloadResult {
            // This start time goes to the tracking call together with the outcome.
            val start = SystemClock.uptimeMillis()
            val model = DownloadModel().apply {
                name = bundle.name
                version = bundle.version
                url = bundle.url
                md5 = bundle.md5
            }
            val result = BundleDownloadManager.download(DRNBundleManager.context, model).await()
            Logger.i("install ${bundle.name}@${bundle.version}: $result")
            trackBundleManagerDownload(result.success, start)
            return result
        }
    }
}
