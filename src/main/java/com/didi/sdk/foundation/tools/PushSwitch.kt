/*
 * One shared instance. Each call asks NotificationManager again, so it follows the current
 * setting.
 */
package com.didi.sdk.foundation.tools

import android.app.NotificationManager
import android.content.Context

/** Whether the system lets the app show notifications (pushes outside the app). */
class PushSwitch private constructor() {

    fun isAllowOutPush(): Boolean =
        (SpiDepsApi.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .areNotificationsEnabled()

    companion object {
        @JvmStatic
        val instance = PushSwitch()
    }
}
