package com.peltelin.driver.app

import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.model.dialog.DialogConfig
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFactory
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache

/** The app's Application: each part is started here as it joins. */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        DialogServiceProvider.init(DialogConfig.build { app(this@DriverApplication) })
        DialogServiceProvider.registerFactory(DialogServiceProvider.STYLE_BOTTOM, HHDialogFactory())
        DialogServiceProvider.registerFactory(DialogServiceProvider.STYLE_NOTICE, HHNoticeDialogFactory())
        DAppContextCache.setApplicationContext(this)
    }

    companion object {
        private lateinit var instance: DriverApplication

        @JvmStatic
        fun getInstance(): DriverApplication = instance
    }
}
