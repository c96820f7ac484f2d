/*
 * Sends bundle requests to BundleLoader with true as the third argument, passing the caller's
 * callback straight through.
 */
package com.draberio.bundle.manager.core

import com.didi.drn.util.Const
import com.draberio.bundle.manager.util.dispatch
import com.draberio.bundle.manager.model.DRNBundleResult

internal class GetBundleProcessor {

    fun getBundle(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        // An empty name never reaches the loader; the callback gets a MissParams status result
        // instead.
        if (bundleName.isEmpty()) {
            callback.dispatch {
                status = GetBundleStatus.MissParams.create()
                message = "bundleName是空"
            }
            return
        }

        BundleLoader.load(bundleName, "", true, callback)
    }

    fun getDRNBaseBundle(callback: (DRNBundleResult) -> Unit) {
        // Uses the fixed base bundle name from Const, so no input check is needed.
        BundleLoader.load(Const.CONST_BASE_BUNDLE_NAME, "", true, callback)
    }
}
