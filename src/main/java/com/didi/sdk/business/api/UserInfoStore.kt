/*
 * Reads the login fields from the "user_info" storage on every call, null when unset, and the
 * device id from Settings.Secure.ANDROID_ID.
 */
package com.didi.sdk.business.api

import android.provider.Settings

/** The logged-in driver, as login leaves it in the "user_info" storage. */
object UserInfoStore {

    @JvmStatic
    fun getInstance(): UserInfoStore = this

    private val store get() = KVStorageService.getProvider().getStorage("user_info")

    fun getPhone(): String? = store.getString("phone", null)

    fun getUid(): String? = store.getString("uid", null)

    fun getDriverId(): String? = store.getString("driver_id", null)

    fun getTicket(): String? = store.getString("ticket", null)

    fun getToken(): String? = store.getString("token", null)

    fun getSecret(): String? = store.getString("secret", null)

    fun getDeviceId(): String? =
        Settings.Secure.getString(AppContextHolder.getInstance().appContext.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Login is judged by the ticket alone: null or empty means logged out, whatever the other
     * fields hold.
     */
    fun isLogin(): Boolean = !getTicket().isNullOrEmpty()
}
