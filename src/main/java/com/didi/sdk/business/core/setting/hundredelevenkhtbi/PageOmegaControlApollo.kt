/*
 * Exposes a stored boolean flag and keeps it in step with a remote toggle through a key-value
 * store. Kotlin runs property initializers and the init block in declaration order, so the storage
 * is opened and read before the observer is registered.
 */
package com.didi.sdk.business.core.setting.hundredelevenkhtbi

import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.KVStorageService
import com.didichuxing.apollo.sdk.IToggle

object PageOmegaControlApollo {

    private const val PAGE_OMEGA_CONTROL = "PAGE_OMEGA_CONTROL"

    private val mPageOmegaStorage = KVStorageService.getProvider().getStorage("page_omega_control")
    /**
     * Falls back to false when the key has never been written, such as on first run.
     */
    private val mPageOmegaControl = mPageOmegaStorage.getBoolean(PAGE_OMEGA_CONTROL, false)

    val pageOmegaControl: Boolean
        get() = mPageOmegaControl

    // The toggle is persisted on change; the value in use is the one read when this object was created.
    init {
        ToggleServiceProvider.getInstance().observeToggle(
            "hhdriver_page_omega_control",
            { toggle -> setPageOmegaControl(toggle) })
    }

    private fun setPageOmegaControl(toggle: IToggle?) {
        // A null toggle counts as off, so a missing toggle stores false.
        if (toggle != null && toggle.allow()) {
            mPageOmegaStorage.putBoolean(PAGE_OMEGA_CONTROL, true)
        } else {
            mPageOmegaStorage.putBoolean(PAGE_OMEGA_CONTROL, false)
        }
    }
}
