/*
 * Seeds the bundles shipped in the app's assets under the shared bundle lock, passing each one to
 * the download manager's asset install.
 */
package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.hundredelevenqknxco.AssetBundleModel
import com.didi.drn.download.pkg.impl.CacheInterceptor
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.util.Logger
import kotlinx.coroutines.sync.withLock

internal object BundleInitializer {

    /** The bundles the app ships: `assets/drn_bundles/<name>_<version>.zip`. */
    private const val ASSET_DIR = "drn_bundles"

    /** Installs each shipped bundle whose name has no installed version yet. */
    suspend fun prepare() = BundleLoader.lock.withLock {
        val context = DRNBundleManager.context
        val installed = CacheInterceptor.versions(context)
        context.assets.list(ASSET_DIR).orEmpty().filter { it.endsWith(".zip") }.forEach { file ->
            val name = file.removeSuffix(".zip").substringBeforeLast('_')
            val version = file.removeSuffix(".zip").substringAfterLast('_')
            // A shipped bundle never replaces an installed one, even an older version.
            if (installed[name] == null) {
                val model = AssetBundleModel("$ASSET_DIR/$file", name, version)
                Logger.i("prepare $file: ${BundleDownloadManager.handleAssetBundle(context, model).await()}")
            }
        }
    }
}
