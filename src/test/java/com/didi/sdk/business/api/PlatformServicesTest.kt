/*
 * Checks platform services of the driver app: app info, crash catching, the security reporter,
 * Apollo toggles and their persistence, event tracking, foreground state, link dispatch, the
 * loading dialog and service lookup by alias. Values the services read are first written into
 * SharedPreferences through settings, and tests that need a top activity start MainActivity inside
 * use so it is closed afterwards.
 */
package com.didi.sdk.business.api

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.didi.payment.base.hundredelevenoycywgi.ServiceLocator
import com.didi.sdk.business.api.appinfo.AppInfo
import com.didi.sdk.business.core.broadorder.view.hundredelevenkhtbi.BroadOrderResultApollo
import com.didi.sdk.business.core.home.util.HomeMarketPopupUtil
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil
import com.didi.sdk.business.securityreport.SecurityReporterImpl
import com.didi.sdk.tools.widgets.loading.KfLoadingDialog
import com.didi.security.wireless.adapter.SecurityWrapper
import com.didi.flp.v3.VDRLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.DefaultDLocationPlugin
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.MainActivity
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.other.recoverreport.ServingRecoverControlApollo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PlatformServicesTest {
    private val app = DriverApplication.getInstance()

    /**
     * Uses commit, which finishes the write before returning, so the service under test sees the
     * values.
     */
    private fun settings(name: String, vararg values: Pair<String, String>) =
        app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().apply {
            values.forEach { (k, v) -> putString(k, v) }
        }.commit()

    @Test
    fun appInfoAnswersFromTheAppsStoresAndActivityStack() {
        settings("user_info", "phone" to "13800000000", "token" to "tk")
        settings("business_settings", "city_id" to "55")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val info = AppInfo.getInstance()
            assertSame(app, info.context)
            assertEquals("com.peltelin.driver", info.appId)
            assertEquals("13800000000", info.phone)
            assertEquals("tk", info.token)
            assertEquals("55", info.cityId)
            // Top and current activity both resolve to the MainActivity just started.
            assertSame(controller.get(), info.topActivity)
            assertSame(controller.get(), info.currentActivity)
        }
    }

    @Test
    fun logInitStartsTheCrashCatcherWithTheAppsCrashMessage() {
        // Calls the default handler installed at app start directly; it must log under
        // CatchManager a message starting with the package name and containing the exception.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        val logged = ShadowLog.getLogsForTag("CatchManager").map { it.msg }
        assertTrue(logged.any { it.startsWith("app: ${app.packageName}") && "IllegalStateException: boom" in it })
    }

    @Test
    fun securityReporterIsLoadedInitializedAndReportsWithTheUser() {
        settings("user_info", "phone" to "13900000000", "uid" to "u1", "ticket" to "t1")
        // Loaded through ServiceLoader; loading leaves SecurityWrapper in COM mode for debug
        // builds and UNCOM otherwise.
        val reporter = ServiceLoader.load(SecurityReporter::class.java).get()!!
        assertTrue(reporter is SecurityReporterImpl)
        assertEquals(if (AppInfo.getInstance().isDebug) SecurityWrapper.uMode.COM else SecurityWrapper.uMode.UNCOM,
            SecurityWrapper.getMode())
        reporter.reportGrabOrder("acc")
        // The report carries the given account plus phone, uid and ticket from user_info.
        assertEquals(mapOf("event" to "event_grab_order", "account" to "acc", "phone" to "13900000000",
            "uid" to "u1", "ticket" to "t1"), SecurityWrapper.getReports().last())
        // encrypt must give exactly this output for abc.
        assertEquals("YWJj", reporter.encrypt("abc"))
    }

    @Test
    fun togglesAreOffAndExperimentsGiveDefaultsUntilSet() {
        assertFalse(BroadOrderResultApollo.allowTrack())
        assertEquals("", HomeMarketPopupUtil.getSourceTxt("server"))

        Apollo.setToggle("hhdriver_broadorder_result_notify_perf_track", true, null)
        Apollo.setToggle("hhdriver_pop_source_config", true, JSONObject("""{"params":{"zx_act_main_part":"Open {AppName}"}}"""))
        assertTrue(BroadOrderResultApollo.allowTrack())
        // The {AppName} placeholder is replaced by the app name.
        assertEquals("Open " + AppInfo.getInstance().appName, HomeMarketPopupUtil.getSourceTxt("server"))
        Apollo.setToggle("hhdriver_pop_source_config", true, JSONObject("""{"params":{"use_service":1}}"""))
        // With use_service set to 1 the passed text is returned unchanged.
        assertEquals("server", HomeMarketPopupUtil.getSourceTxt("server"))
    }

    @Test
    fun toggleChangesAreKeptInKeyValueStorage() {
        assertFalse(ServingRecoverControlApollo.getServingRecoverControl())
        Apollo.setToggle("hhdriver_serving_recover_order_report_switch", true, JSONObject("""{"params":{"duration":40}}"""))
        val stored = app.getSharedPreferences("serving_recover_switch", Context.MODE_PRIVATE)
        // Setting the toggle writes its switch and duration into serving_recover_switch
        // preferences.
        assertTrue(stored.getBoolean("SERVING_RECOVER_SWITCH", false))
        assertEquals(40, stored.getInt("SERVING_RECOVER_DURATION", 0))
    }

    @Test
    fun eventTrackerHandsEventsToTheAnalyticsSdk() {
        Apollo.setToggle("kfdriver_mixing_err_report", true, JSONObject("""{"params":{"loc_report_err_count_down":2}}"""))
        LocationReportTrackUtil.resetLocReportErrCount()
        // With a countdown of 2 after the reset, the first error is not tracked and the second
        // tracks the error type.
        LocationReportTrackUtil.trackLocReportErr(3)
        assertTrue(OmegaSDK.getTrackedEvents().none { it.eventId == "tech_loc_report_fail" })
        LocationReportTrackUtil.trackLocReportErr(3)
        assertEquals(mapOf("err_type" to 3), OmegaSDK.getTrackedEvents().last().attrs)
    }

    @Test
    fun appStateFollowsTheActivityLifecycle() {
        val states = mutableListOf<Int>()
        val listener = object : AppStateServiceProvider.ForegroundStateChangeListener {
            override fun onForegroundStateChanged(state: Int) { states += state }
        }
        AppStateServiceProvider.getInstance().addForegroundStateChangeListener(listener)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            assertTrue(ActivityChecker.getInstance().isMainActivity(ActivityStackManager.getInstance().getTopActivity()))
            controller.pause().stop()
        }
        // Pausing and stopping the only activity moves the app to background, so the listener sees
        // foreground then background, once each.
        assertEquals(listOf(AppStateServiceProvider.STATE_FOREGROUND, AppStateServiceProvider.STATE_BACKGROUND), states)
    }

    @Test
    fun actionDispatcherOpensTheLink() {
        ActionDispatcher.getInstance().dispatch(app, "https://page.example/rules")
        // The link opens as an ACTION_VIEW intent started from the application context.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://page.example/rules"), intent.data)
    }

    @Test
    fun loadingShowsOverTheTopActivityAndHides() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            LoadingManager.getInstance().showLoading()
            // The dialog state is checked only after idling the main looper.
            ShadowLooper.idleMainLooper()
            assertTrue(ShadowDialog.getLatestDialog().let { it is KfLoadingDialog && it.isShowing })
            // Hiding through BusinessApi must dismiss the dialog shown through LoadingManager.
            BusinessApi.instance.hideLoading()
            ShadowLooper.idleMainLooper()
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
    }

    @Test
    fun serviceLookupFindsShippedProvidersByAlias() {
        assertTrue(ServiceLocator.getInstance().getService(SecurityReporter::class.java) is SecurityReporterImpl)
        // An unknown alias gives null, while each location plugin alias resolves to its own class.
        assertNull(ServiceLoader.load(SecurityReporter::class.java, "no_such_alias").get())
        assertTrue(DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_VDR) is VDRLocationPlugin)
        assertTrue(DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_GPS) is DefaultDLocationPlugin)
    }
}
