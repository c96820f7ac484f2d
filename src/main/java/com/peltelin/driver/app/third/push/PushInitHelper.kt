/*
 * Reads the push server from the "business_settings" key-value store and starts the push manager
 * with it, asking the manager to handle kick-off errors.
 */
package com.peltelin.driver.app.third.push

import android.app.Application
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.push.PushConfig
import com.didi.sdk.foundation.push.PushManager
import com.peltelin.driver.util.DriverConstants

/** Starts push on the push server of the settings ("push_ip", "push_port"); none set, push stays offline. */
object PushInitHelper {

    @JvmStatic
    fun init(app: Application) {
        val settings = KVStorageService.getProvider().getStorage("business_settings")
        val pushHost = settings.getString(DriverConstants.pushIp, null)
            ?.let { "ws://$it:${settings.getInt(DriverConstants.pushPort, 0)}" } ?: ""
        PushManager.start(PushConfig.build { app(app); pushHost(pushHost); needHandleKickOffError(true) })
    }
}
