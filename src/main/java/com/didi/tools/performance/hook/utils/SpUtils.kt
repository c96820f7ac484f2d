/*
 * Wraps one private SharedPreferences file in a process-wide lazy singleton. init must run first:
 * it opens the file and keeps a single editor that every put method reuses and applies at once,
 * while the get methods read the preferences directly. Until init runs, getters return their
 * default and puts do nothing.
 */
package com.didi.tools.performance.hook.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import kotlin.LazyThreadSafetyMode

class SpUtils private constructor(){
    private val SHARED_PREFERENCE_NAME = "performance_tihook"
    private var mEditor: SharedPreferences.Editor? = null
    private var sharedPreferences: SharedPreferences? = null
    fun init(context: Context) {
        // Calling init again replaces both the preferences and the editor that later calls use.
        sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
        mEditor = sharedPreferences?.edit()
    }

    fun putString(key: String?, value: String?) {
        // TextUtils.isEmpty treats null and "" alike, so putString("k", "") and putString("k",
        // null) both remove k instead of storing a value.
        if (!TextUtils.isEmpty(value)) {
            mEditor?.putString(key, value)?.apply()
        } else {
            mEditor?.remove(key)?.apply()
        }
    }

    fun getEditor(): SharedPreferences.Editor? {
        return mEditor
    }

    fun putBoolean(key: String?, value: Boolean) {
        mEditor?.putBoolean(key, value)?.apply()
    }

    fun clear() {
        // Removes every key in this file, including the report flags, so ReportUtils would send
        // its once-only events again.
        mEditor?.clear()?.apply()
    }

    fun containsKey(key: String?): Boolean {
        // Unlike the other getters this has no null check, so calling it before init throws
        // NullPointerException.
        return sharedPreferences!!.contains(key)
    }

    fun getString(key: String?, defValue: String?): String? {
        if (sharedPreferences != null) {
            val storedValue = sharedPreferences!!.getString(key, defValue)
            // A null result can only occur when defValue itself is null.
            if (storedValue != null) {
                return storedValue
            }
        }
        return defValue
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return if (sharedPreferences != null) {
            sharedPreferences!!.getBoolean(key, defValue)
        } else {
            defValue
        }
    }

    fun putInt(key: String?, value: Int) {
        mEditor?.putInt(key, value)?.apply()
    }

    fun getInt(key: String?, defValue: Int): Int {
        return if (sharedPreferences != null) {
            sharedPreferences!!.getInt(key, defValue)
        } else {
            defValue
        }
    }

    fun putLong(key: String?, value: Long) {
        mEditor?.putLong(key, value)?.apply()
    }

    fun getLong(key: String?, defValue: Long): Long {
        return if (sharedPreferences != null) {
            sharedPreferences!!.getLong(key, defValue)
        } else {
            defValue
        }
    }

    companion object {
        const val IS_REPORTED = "is_reported"
        const val IO_THREAD_ENABLE = "io_thread_enable"
        const val IS_INIT_REPORTED = "is_init_reported"
        const val IS_START_SUCCESS = "is_start_success"
        const val IS_INIT_SUCCESS = "is_init_success"
        const val IS_ALLOW_CHECK = "is_allow_check"
        const val IS_CHECK_START_ERROR = "is_check_start_error"
        /**
         * SYNCHRONIZED lazy creates exactly one instance even when first accessed from several
         * threads.
         */
        val instance: SpUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SpUtils() }
    }


}
