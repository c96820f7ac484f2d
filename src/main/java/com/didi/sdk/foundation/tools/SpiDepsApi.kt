/*
 * Read from AppContextHolder on every call, so it gives whatever context the holder has then.
 */
package com.didi.sdk.foundation.tools

import android.content.Context
import com.didi.sdk.business.api.AppContextHolder

/** What the tools take from the app: its context, from the app's one context holder. */
object SpiDepsApi {

    @JvmStatic
    fun getAppContext(): Context = AppContextHolder.getInstance().appContext
}
