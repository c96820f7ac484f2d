package com.peltelin.driver.app

import android.app.Application
import androidx.work.Configuration
import com.didi.tools.ultron.integration.UltronIntegration
import com.didiglobal.teemo.Teemo
import com.didiglobal.teemo.ipstack.DNS64NetworkMonitor

/** The app's Application: each part is started here as it joins. */
class DriverApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Teemo.init(this)
        DNS64NetworkMonitor.start(this)
        UltronIntegration.init(this)
    }

    /** WorkManager starts on first use with this configuration. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        private lateinit var instance: DriverApplication

        @JvmStatic
        fun getInstance(): DriverApplication = instance
    }
}
