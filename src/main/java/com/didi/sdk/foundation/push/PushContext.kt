/*
 * Static reads for the push connection, each fetched from its store on every call: environment,
 * app id and the driver's ticket, which is nullable.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.EnvironmentService
import com.didi.sdk.business.api.UserInfoStore
import com.didi.sdk.business.api.appinfo.AppInfo

/** What the push connection needs to know of the app and the signed-in driver. */
class PushContext {

    companion object {
        fun getEnvironment(): Int = EnvironmentService.getInstance().getEnvironment()

        fun getAppId(): String? = AppInfo.getInstance().appId

        fun getTicket(): String? = UserInfoStore.getInstance().getTicket()
    }
}
