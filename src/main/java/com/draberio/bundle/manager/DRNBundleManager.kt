/*
 * Process-wide entry point for bundle management: init stores the context and SDK params,
 * registers a process lifecycle observer, then prepares, loads and cleans bundles in order on a
 * background coroutine, while lookups create a fresh GetBundleProcessor per call.
 */
package com.draberio.bundle.manager

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.didi.drn.download.pkg.utils.PathUtils
import com.draberio.bundle.manager.core.BundleCleaner
import com.draberio.bundle.manager.core.BundleInitializer
import com.draberio.bundle.manager.core.BundleLoader
import com.draberio.bundle.manager.core.GetBundleProcessor
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.lifecycle.BundleLifecycleObserver
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DRNBundleManager {

    /**
     * Because these are lateinit, reading context or commonParams before init throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var context: Context

    internal lateinit var commonParams: IBundleSDKParams

    fun init(context: Context, bundleSDKParams: IBundleSDKParams) {
        this.context = context

        commonParams = bundleSDKParams

        ProcessLifecycleOwner.get().lifecycle.addObserver(BundleLifecycleObserver())

        // The three steps run one after another in a single GlobalScope coroutine, so init returns
        // before any of them finishes.
        GlobalScope.launch {
            BundleInitializer.prepare()
            BundleLoader().load()
            BundleCleaner.clean()
        }
    }

    fun getBundle(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        GetBundleProcessor().getBundle(bundleName, callback)
    }

    fun getBundlesPath(context: Context): String {
        return PathUtils.drnBundlesPath(context)
    }

    fun getBaseBundle(callback: (DRNBundleResult) -> Unit) {
        GetBundleProcessor().getDRNBaseBundle(callback)
    }
}
