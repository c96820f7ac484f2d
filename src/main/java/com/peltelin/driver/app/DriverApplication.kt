package com.peltelin.driver.app

import android.app.Application
import com.didiglobal.teemo.Teemo
import com.didiglobal.teemo.ipstack.DNS64NetworkMonitor

/** The app's Application: each part is started here as it joins. */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Teemo.init(this)
        DNS64NetworkMonitor.start(this)
    }

    companion object {
        private lateinit var instance: DriverApplication

        @JvmStatic
        fun getInstance(): DriverApplication = instance
    }
}
