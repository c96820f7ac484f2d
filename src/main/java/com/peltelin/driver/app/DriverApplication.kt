package com.peltelin.driver.app

import android.app.Application

/** The app's Application: each part is started here as it joins. */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: DriverApplication

        @JvmStatic
        fun getInstance(): DriverApplication = instance
    }
}
