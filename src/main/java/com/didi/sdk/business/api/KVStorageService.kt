/*
 * Wraps SharedPreferences: getStorage makes a light handle by name, and every get or put goes to
 * the private preference file of that name. businessSettings is the shared handle that other
 * services read their server settings from.
 */
package com.didi.sdk.business.api

import android.content.Context
import android.content.SharedPreferences

/** Key-value storage: one SharedPreferences file per storage name. */
object KVStorageService {

    @JvmStatic
    fun getProvider(): KVStorageService = this

    fun getStorage(name: String): KVStorage = KVStorage(name)

    class KVStorage(private val name: String) {
        // Fetched on each access; the platform keeps one SharedPreferences instance per name in a
        // process, so this is a lookup, not a reload.
        private val prefs: SharedPreferences
            get() = AppContextHolder.getInstance().appContext.getSharedPreferences(name, Context.MODE_PRIVATE)

        fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

        fun getInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)

        fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

        fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

        fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

        fun getLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)

        fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    }
}

/** Settings that a server or login would give; a run sets them in this storage. */
internal val businessSettings: KVStorageService.KVStorage
    get() = KVStorageService.getProvider().getStorage("business_settings")
