/*
 * Frees disk space by deleting old bundle versions, holding the shared bundle lock so no install
 * runs meanwhile.
 */
package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.impl.CacheInterceptor
import com.didi.drn.download.pkg.utils.PathUtils
import com.draberio.bundle.manager.DRNBundleManager
import kotlinx.coroutines.sync.withLock
import java.io.File

internal object BundleCleaner {

    /** Deletes every installed version of a bundle but its current one. */
    suspend fun clean() = BundleLoader.lock.withLock {
        val context = DRNBundleManager.context
        val current = CacheInterceptor.versions(context)
        // Dot-named entries are skipped; a bundle with no current version has every one of its
        // entries deleted.
        File(PathUtils.drnBundlesPath(context)).listFiles().orEmpty().filter { !it.name.startsWith(".") }.forEach { dir ->
            dir.listFiles().orEmpty().filter { it.name != current[dir.name] }.forEach { it.deleteRecursively() }
        }
    }
}
