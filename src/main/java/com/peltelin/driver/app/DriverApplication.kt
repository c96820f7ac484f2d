package com.peltelin.driver.app

import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.model.dialog.DialogConfig
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFactory
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import androidx.work.Configuration
import com.didi.onehybrid.util.log.FusionLog
import com.didi.onehybrid.util.log.FusionLogger
import com.didi.sdk.logging.LoggerFactory
import com.didi.tools.performance.hook.utils.SpUtils
import com.didi.tools.ultron.integration.UltronIntegration
import com.didiglobal.teemo.Teemo
import com.didiglobal.teemo.ipstack.DNS64NetworkMonitor

/** The app's Application: each part is started here as it joins. */
class DriverApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        instance = this
        DialogServiceProvider.init(DialogConfig.build { app(this@DriverApplication) })
        DialogServiceProvider.registerFactory(DialogServiceProvider.STYLE_BOTTOM, HHDialogFactory())
        DialogServiceProvider.registerFactory(DialogServiceProvider.STYLE_NOTICE, HHNoticeDialogFactory())
        DAppContextCache.setApplicationContext(this)
        Teemo.init(this)
        DNS64NetworkMonitor.start(this)
        UltronIntegration.init(this)
        val hybridLogger = LoggerFactory.getLogger("Fusion", "hybrid")
        FusionLog.init(object : FusionLogger {
            override fun fusionLog(logger: String) = hybridLogger.info(logger)
        })
        SpUtils.instance.init(this)
    }

    /** WorkManager starts on first use with this configuration. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        private lateinit var instance: DriverApplication

        @JvmStatic
        fun getInstance(): DriverApplication = instance
    }
}
