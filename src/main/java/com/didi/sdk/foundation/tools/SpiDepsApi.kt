package com.didi.sdk.foundation.tools

import android.content.Context
import com.peltelin.driver.app.DriverApplication

/** What the tools take from the app: its context. */
object SpiDepsApi {

    @JvmStatic
    fun getAppContext(): Context = DriverApplication.getInstance()
}
