package com.peltelin.driver.app

import android.app.Application
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache

/** The app's Application: each part is started here as it joins. */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        DAppContextCache.setApplicationContext(this)
    }

    companion object {
        private lateinit var instance: DriverApplication

        @JvmStatic
        fun getInstance(): DriverApplication = instance
    }
}
