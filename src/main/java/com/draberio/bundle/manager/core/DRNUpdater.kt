/*
 * Fetches one bundle's description from the repository and, when the reply succeeds with data,
 * asks BundleLoader to load that name and version with false as its third argument, logging the
 * result.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.util.Logger
import com.draberio.bundle.manager.repo.BundleRepo

internal object DRNUpdater {
    suspend fun checkUpdateSingleBundle(bundleName: String) {
        val apiResponse =
            BundleRepo().requestSingleBundle(
                bundleName,
                ""
            )
        // A null reply or any nonzero code ends the check after logging; a success reply with null
        // data does nothing further.
        if (apiResponse == null || apiResponse.code != 0) {
            Logger.e("checkUpdateSingleBundle, fetch 接口response = null")
            return
        }

        apiResponse.data?.let {
            BundleLoader.load(it.name, it.version, false) { bundleResult ->
                Logger.i("bundle异步更新结果，$bundleResult")
            }
        }
    }
}
