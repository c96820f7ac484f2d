package com.peltelin.driver.app

import android.app.Application
import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ReportEvent
import com.didi.sdk.business.api.SecurityReporter
import com.didi.sdk.business.api.appinfo.AppInfo
import com.didi.sdk.business.api.appinfo.AppInfoProvider
import com.didichuxing.foundation.service.ServiceRegistry
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.third.log.LogInitHelper

/** The app's Application: each part is started here as it joins. */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // before the first AppInfo.getInstance(), which reads the provider once
        ServiceRegistry.register(AppInfoProvider::class.java, DriverAppInfoProvider())
        LogInitHelper.init(this)
        OmegaSDK.init(this)
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance())
        registerActivityLifecycleCallbacks(AppStateServiceProvider.getInstance())
        ServiceLoader.load(SecurityReporter::class.java).get()?.initialize(ReportEvent(this, AppInfo.getInstance().isDebug))
    }

    companion object {
        private lateinit var instance: DriverApplication

        @JvmStatic
        fun getInstance(): DriverApplication = instance
    }
}
