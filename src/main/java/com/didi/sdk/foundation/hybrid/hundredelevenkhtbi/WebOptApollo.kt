package com.didi.sdk.foundation.hybrid.hundredelevenkhtbi

import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didichuxing.apollo.sdk.IToggle

/**
 * Reads the stored web optimization switch and keeps it in sync with the remote toggle.
 */
object WebOptApollo {

    private const val WEB_OPT_OPEN_KEY = "WEB_OPT_OPEN"

    private val mWebOptStorage = KVStorageService
            .getProvider()
            .getStorage("web_opt_control")

    // Read once; toggle changes are only persisted and take effect on the next load
    private val mWebOptOpen: Boolean

    init {
        // Defaults to false when nothing has been stored yet, e.g. on first launch.
        mWebOptOpen = mWebOptStorage
                .getBoolean(WEB_OPT_OPEN_KEY, false)
        ToggleServiceProvider
                .getInstance()
                .observeToggle("hhdriver_web_opt_control") { toggle ->
                    saveWebOptOpen(toggle)
                }

    }

    private fun saveWebOptOpen(toggle: IToggle?) {
        // A null toggle and a false allow() both persist false, so the stored switch
        // falls back to off.
        if (toggle != null && toggle.allow()) {
            mWebOptStorage.putBoolean(WEB_OPT_OPEN_KEY, true)
        } else {
            mWebOptStorage.putBoolean(WEB_OPT_OPEN_KEY, false)
        }
    }

    fun getWebControl(): Boolean {
        return mWebOptOpen
    }

}
