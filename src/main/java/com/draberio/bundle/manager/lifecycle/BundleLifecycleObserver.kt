/*
 * Hooks the bundle loader into an app lifecycle.
 */
package com.draberio.bundle.manager.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.draberio.bundle.manager.core.BundleLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Each time the app comes to the foreground, the local bundles are checked for updates. */
internal class BundleLifecycleObserver : DefaultLifecycleObserver {
    /**
     * Runs on every start and launches a fresh BundleLoader in GlobalScope, which the lifecycle
     * never cancels.
     */
    override fun onStart(owner: LifecycleOwner) {
        GlobalScope.launch { BundleLoader().load() }
    }
}
