/*
 * Sets up the business logger at startup. A crash-catch configuration returned by the catch
 * manager is reused as is. Only when that is null is a new one built from the SDK HTTP client, the
 * stored phone and device id, and a crash-message callback.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.CatchConfig
import com.didi.sdk.business.api.CatchManager
import com.didi.sdk.business.api.SdkConfig
import com.didi.sdk.business.api.UserInfoStore
import com.peltelin.driver.util.CrashUtil

object LogInitHelper {

    @JvmStatic
    fun init(app: Application) {
        val crashConfig = CatchManager.getInstance().getCatchConfig(app)
        if (crashConfig != null) {
            BusinessLogger.getInstance().init(crashConfig)
            return
        }
        // A missing phone or device id becomes an empty string, so the builder never receives null
        // for either.
        BusinessLogger.getInstance().init(
            CatchConfig.Builder()
                .setContext(app)
                .setHttpClient(SdkConfig.getInstance().getHttpClient())
                .setUrl("https://crashlog.example/")
                .setUserId(UserInfoStore.getInstance().getPhone() ?: "")
                .setDeviceId(UserInfoStore.getInstance().getDeviceId() ?: "")
                .setCrashHandler { CrashUtil.createCrashMessage(app, it) }
                .build()
        )
    }
}
