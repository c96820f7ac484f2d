/*
 * Reads the pay app key from business_settings storage on every call; a missing key yields an
 * empty string, never null.
 */
package com.peltelin.driver.app

import com.didi.sdk.business.api.KVStorageService

/** The app's own settings for the SDKs: the app key the pay platform gave this app (the "pay_app_key" setting). */
object AppConfig {
    @JvmStatic
    fun getAppKey(): String =
        KVStorageService.getProvider().getStorage("business_settings").getString("pay_app_key", null).orEmpty()
}
