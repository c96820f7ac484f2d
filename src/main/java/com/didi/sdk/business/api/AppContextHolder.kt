/*
 * appContext reads AppInfo's context on every access; nothing is stored here.
 */
package com.didi.sdk.business.api

import android.content.Context
import com.didi.sdk.business.api.appinfo.AppInfo

/** The application context, as AppInfo answers it. */
object AppContextHolder {

    @JvmStatic
    fun getInstance(): AppContextHolder = this

    val appContext: Context
        get() = AppInfo.getInstance().context
}
