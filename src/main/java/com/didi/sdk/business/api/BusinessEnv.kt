/*
 * isDebug reads AppInfo's flag on every call, so nothing needs to be set here.
 */
package com.didi.sdk.business.api

import com.didi.sdk.business.api.appinfo.AppInfo

/** The business environment: the debug flag. */
object BusinessEnv {

    @JvmStatic
    fun instance(): BusinessEnv = this

    fun isDebug(): Boolean = AppInfo.getInstance().isDebug
}
