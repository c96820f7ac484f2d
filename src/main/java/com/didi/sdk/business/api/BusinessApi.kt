/*
 * Each property reads through at call time. currentActivity is null when nothing is resumed or
 * when the resumed activity is not a FragmentActivity. hideLoading goes to LoadingManager.
 */
package com.didi.sdk.business.api

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.appinfo.AppInfo

/** Business-wide facts and UI: debug flag, current page, loading. */
object BusinessApi {

    @JvmStatic
    val instance: BusinessApi
        get() = this

    val isDebugMode: Boolean
        get() = AppInfo.getInstance().isDebug

    val currentActivity: FragmentActivity?
        get() = ActivityStackManager.getInstance().getCurrentActivity() as? FragmentActivity

    fun hideLoading() = LoadingManager.getInstance().hideLoading()
}
