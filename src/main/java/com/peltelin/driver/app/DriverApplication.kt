/*
 * Starts the app's SDKs one after another in Application.onCreate, on the main thread, in an order
 * later steps rely on: the instance first, then the startup initializers and the app-info
 * provider, logging and tracking, activity-stack and app-state tracking, dialogs, network, pay,
 * upgrade, audio recording, map and location, hybrid logging, push, DRN, grey styling, broadcast
 * orders, recover reports and the message centre. getInstance hands the instance to code such as
 * DriverAppInfoProvider, and WorkManager takes its configuration from this class.
 */
package com.peltelin.driver.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ReportEvent
import com.didi.sdk.business.api.SecurityReporter
import com.didi.sdk.business.api.appinfo.AppInfo
import com.didi.sdk.business.api.appinfo.AppInfoProvider
import com.didichuxing.foundation.service.ServiceRegistry
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.app.third.log.LogInitHelper
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.model.dialog.DialogConfig
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFactory
import com.didi.flp.v3.VDRLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.peltelin.driver.AppBuildConfig
import com.sdk.poibase.MapLog
import com.peltelin.driver.app.third.map.MapInitHelper
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import androidx.work.Configuration
import androidx.startup.InitializationProvider
import com.didi.onehybrid.util.log.FusionLog
import com.didi.onehybrid.util.log.FusionLogger
import com.didi.sdk.logging.LoggerFactory
import com.didi.tools.performance.hook.utils.SpUtils
import com.didi.tools.ultron.integration.UltronIntegration
import com.didiglobal.teemo.Teemo
import com.didiglobal.teemo.ipstack.DNS64NetworkMonitor
import com.peltelin.driver.app.third.hundredelevencancupb.UpgradeInitHelper
import com.peltelin.driver.app.third.push.PushInitHelper
import com.peltelin.driver.app.third.drn.DRNInitHelper
import com.peltelin.driver.app.third.pay.PayInitHelper
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.peltelin.driver.gray.GrayWhitePages
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.business.core.msg.api.hundredelevengvayvb.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.impl.MsgApi
import com.peltelin.driver.message.HHCardFactory
import com.peltelin.driver.message.TTSInterceptor
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import com.didi.sdk.business.core.home.util.BannerOmegaControlApollo
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig
import com.didi.sdk.business.core.setting.hundredelevenkhtbi.PageOmegaControlApollo
import com.peltelin.driver.other.recoverreport.RecoverReportManager

/** The app's Application: every part of the app is started here. */
open class DriverApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, since DriverAppInfoProvider reads the application through
        // getInstance, and reading it before this line throws.
        instance = this
        // the manifest's androidx.startup initializers (the process lifecycle), before the parts that observe it;
        // once run, as where the host starts the provider itself, they are not run again
        InitializationProvider().attachInfo(this, null)
        // before the first AppInfo.getInstance(), which reads the provider once
        ServiceRegistry.register(AppInfoProvider::class.java, DriverAppInfoProvider())
        LogInitHelper.init(this)
        OmegaSDK.init(this)
        // Registered in onCreate, before any activity of the process is created, so the stack
        // manager sees every activity; DriverAppInfoProvider's current and top activity read from
        // it.
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance())
        registerActivityLifecycleCallbacks(AppStateServiceProvider.getInstance())
        // ServiceLoader may find no SecurityReporter, and then get() gives null and the ?. skips
        // it; AppInfo.getInstance() here already sees the provider registered above.
        ServiceLoader.load(SecurityReporter::class.java).get()?.initialize(ReportEvent(this, AppInfo.getInstance().isDebug))
        // The dialog service is set up before its style factories are registered;
        // DriverDialogCallback handles button schemes and dialog-action logging.
        DialogServiceProvider.init(DialogConfig.build { app(this@DriverApplication); callback(DriverDialogCallback()) })
        DialogServiceProvider.registerFactory(DialogServiceProvider.STYLE_BOTTOM, HHDialogFactory())
        // STYLE_NOTICE is the style AudioRecorderInitHelper's permission dialog asks for.
        DialogServiceProvider.registerFactory(DialogServiceProvider.STYLE_NOTICE, HHNoticeDialogFactory())
        // The location SDK's context cache is filled before map and location start further down.
        DAppContextCache.setApplicationContext(this)
        Teemo.init(this)
        DNS64NetworkMonitor.start(this)
        UltronIntegration.init(this)
        // Audio recording, two steps on, only reads its remote toggle here and sets up nothing
        // more when it is off.
        PayInitHelper.init(this)
        UpgradeInitHelper.init(this)
        AudioRecorderInitHelper.init(this)
        // Map logs are on only in debug builds.
        MapLog.setEnabled(AppBuildConfig.DEBUG)
        MapInitHelper.init(this)
        // Registers VDRLocationPlugin's singleton as the DLocationPlugin implementation that
        // ServiceLoader hands out.
        ServiceLoader.register(DLocationPlugin::class.java, VDRLocationPlugin.getInstance())
        // Hybrid-container logs go to the Fusion logger of the hybrid module, every one at info
        // level.
        val hybridLogger = LoggerFactory.getLogger("Fusion", "hybrid")
        FusionLog.init(object : FusionLogger {
            override fun fusionLog(message: String) = hybridLogger.info(message)
        })
        SpUtils.instance.init(this)
        PushInitHelper.init(this)
        DRNInitHelper.init(this)
        // Grey styling gets its flag request, its own flag storage and the white-list pages; the
        // activity hook registered below applies it.
        GreyStyleManager.init(this, DriverGreyStyleFlagRequest(), GreyStyleFlagStorage(this), GrayWhitePages.whitePages)
        // touched so that their toggle observers exist
        BannerOmegaControlApollo.bannerOmegaControl
        PageOmegaControlApollo.pageOmegaControl
        // Broadcast orders start after everything above; MainActivity hooks its shower and
        // strive-result listener into this manager.
        BroadOrderManager.getInstance().init(BroadOrderBusinessConfig.build { app(this@DriverApplication) })
        // Registered after GreyStyleManager.init, so every activity created from now on is hooked
        // on creation; the other callbacks do nothing.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                GreyStyleManager.hookActivity(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        RecoverReportManager.startRecoverReport()
        // The message centre gets HHCardFactory, the factory MainActivity.showMsgCard makes its
        // cards with.
        MsgApi.instance.init(MsgCenterConfig.Builder().cardFactory(HHCardFactory()).build())
        // TTS messages pass through TTSInterceptor from here on.
        MsgTTSInterceptorServiceProvider.register(TTSInterceptor())
    }

    /** WorkManager starts on first use with this configuration. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        // lateinit: calling getInstance before onCreate has run throws
        // UninitializedPropertyAccessException.
        private lateinit var instance: DriverApplication

        // JvmStatic lets Java call DriverApplication.getInstance() without going through
        // Companion.
        @JvmStatic
        fun getInstance(): DriverApplication = instance
    }
}
