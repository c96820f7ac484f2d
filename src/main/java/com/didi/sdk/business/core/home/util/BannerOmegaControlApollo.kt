/*
 * Holds a stored on/off switch for sending banner-creation tracking events, kept in a key-value
 * storage area and updated from a remote toggle. Reading bannerOmegaControl returns the value
 * loaded when the object initializes. The toggle observer registered in init only writes to
 * storage.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.KVStorageService
import com.didichuxing.apollo.sdk.IToggle

/**
 * 首页广告创建Omega埋点控制
 */
object BannerOmegaControlApollo {

    private val mBannerOmegaStorage = KVStorageService.getProvider().getStorage("banner_omega_control")
    private const val BANNER_OMEGA_CONTROL = "BANNER_OMEGA_CONTROL"
    private val mBannerOmegaControl = mBannerOmegaStorage.getBoolean(BANNER_OMEGA_CONTROL, false)

    init {
        ToggleServiceProvider.getInstance()
            .observeToggle("hhdriver_banner_omega_control") {
                updateBannerOmegaControl(it)
            }
    }

    /**
     * 首页广告创建埋点控制
     *
     * true->发，false->不发
     */
    val bannerOmegaControl: Boolean
        get() = mBannerOmegaControl

    private fun updateBannerOmegaControl(apolloInfo: IToggle?) {
        // A missing toggle is treated the same as a disallowed one, so false is stored.
        if (apolloInfo != null && apolloInfo.allow()) {
            mBannerOmegaStorage.putBoolean(BANNER_OMEGA_CONTROL, true)
        } else {
            mBannerOmegaStorage.putBoolean(BANNER_OMEGA_CONTROL, false)
        }
    }

}
