/*
 * Contract for applying grey style app-wide, setting its page whitelist, and hooking each
 * activity.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application

interface GreyStyleStrategy {

    fun apply(app: Application)

    fun setWhitePage(whitePage: List<String>)

    fun hookActivity(activity: Activity)

}
