/*
 * Holds the on/off switch and the refresh interval for the recover report in key-value storage,
 * and writes new values there whenever the remote toggle changes. Both values are read from
 * storage only once, when the object is first initialized, so toggle updates take effect only the
 * next time it is initialized.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.KVStorageService
import com.didichuxing.apollo.sdk.ApolloToggle

/**
 * 应用终止上报 控频
 */
object ServingRecoverControlApollo {

    private const val SERVING_RECOVER_SWITCH = "SERVING_RECOVER_SWITCH"
    private const val SERVING_RECOVER_DURATION = "SERVING_RECOVER_DURATION"
    private val mServingRecoverStorage = KVStorageService.getProvider().getStorage("serving_recover_switch")
    private val mServingRecoverControl = mServingRecoverStorage.getBoolean(SERVING_RECOVER_SWITCH, false)

    const val DEFAULT_MIN_DURATION = 15
    private val mDuration = mServingRecoverStorage.getInt(SERVING_RECOVER_DURATION, DEFAULT_MIN_DURATION)

    init {
        ToggleServiceProvider.getInstance().observeToggle("hhdriver_serving_recover_order_report_switch") {
            updateFromToggle(it)
        }
    }

    private fun updateFromToggle(toggle: ApolloToggle?) {
        if (toggle != null && toggle.isAllow) {
            mServingRecoverStorage.putBoolean(SERVING_RECOVER_SWITCH, true)
            // A missing "duration" config falls back to 15 seconds; when the toggle is off, the
            // stored duration is left as it was.
            mServingRecoverStorage.putInt(SERVING_RECOVER_DURATION, toggle.config.get("duration", DEFAULT_MIN_DURATION))
        } else {
            mServingRecoverStorage.putBoolean(SERVING_RECOVER_SWITCH, false)
        }
    }

    fun getServingRecoverControl(): Boolean {
        return mServingRecoverControl
    }

    /**
     * 更新时间间隔（秒）
     */
    fun getServingRecoverDuration(): Int {
        return mDuration
    }
}
