/*
 * Decides whether a message-center voice announcement is suppressed, checking a device block
 * first, then serving state, then online status.
 */
package com.peltelin.driver.message

import com.didi.sdk.business.api.AppContextHolder
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.tools.utils.device.DeviceStateUtil

class TTSInterceptor : MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor() {

    override fun isIntercepted(emergency: Boolean): Boolean {
        if (DeviceStateUtil.isTtsBlocked(
                AppContextHolder.getInstance().appContext
            )
        ) {
            // A device-level block wins over everything, even emergency messages.
            return true
        }

        // 非紧急类型的消息在此状态下被拦截
        if (ServingManager.getInstance().isServing() && !emergency) {
            return true
        }

        // Otherwise speech is blocked only when the car is offline and the device does not allow
        // TTS.
        return !CarStatusManager.getInstance().isOnline() && !DeviceStateUtil.isTtsAllowed(
            AppContextHolder.getInstance().appContext
        )
    }
}
