/*
 * Answers the SDKs' app-info questions by reading live from the app's stores on every call: user
 * credentials and device id from UserInfoStore, channel and access key from SdkConfig, city,
 * environment and location from their managers, and activities from ActivityStackManager. Nothing
 * is cached, so each answer reflects the store at the moment of the call.
 */
package com.peltelin.driver.app

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.business.api.CityManager
import com.didi.sdk.business.api.EnvironmentService
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.SdkConfig
import com.didi.sdk.business.api.UserInfoStore
import com.didi.sdk.business.api.appinfo.AppInfoProvider
import com.didi.sdk.business.api.appinfo.SessionInfo
import java.util.Locale

/** The app's answers to AppInfo, from its own stores and activity stack; registered by DriverApplication. */
class DriverAppInfoProvider : AppInfoProvider {
    /**
     * Read through getInstance on every access, so this provider works only once
     * DriverApplication.onCreate has set the instance, which it does before registering the
     * provider.
     */
    private val app: Context get() = DriverApplication.getInstance()
    private val user get() = UserInfoStore.getInstance()

    override fun getPhone(): String? = user.getPhone()

    override fun getSecret(): String? = user.getSecret()

    override fun getToken(): String? = user.getToken()

    override fun getChannel(): String? = SdkConfig.getInstance().getAppMarketChannel()

    override fun getCityId(): String? = CityManager.instance.cityId

    /**
     * A BCP 47 tag of the current default locale, for example en-US; it follows later changes to
     * the default locale.
     */
    override fun getLanguage(): String = Locale.getDefault().toLanguageTag()

    override fun getAccessKey(): String = SdkConfig.getInstance().getAccessKeyId().toString()

    override fun getAppId(): String = app.packageName

    override fun getEnvType(): Int = EnvironmentService.getInstance().getEnvironment()

    /**
     * Looked up from the package manager on every call.
     */
    override fun getVersionName(): String? = app.packageManager.getPackageInfo(app.packageName, 0).versionName

    override fun getSessionInfo(): SessionInfo? = null

    override fun getPlatform(): Int = PLATFORM_ANDROID

    override fun getLongitude(): Double = LocationProvider.getInstance().getLongitude()

    override fun getLatitude(): Double = LocationProvider.getInstance().getLatitude()

    /**
     * The infix and binds tighter than !=, so this tests whether the debuggable bit is set; true
     * only for builds the manifest marks debuggable.
     */
    override fun isDebug(): Boolean = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun getDeviceId(): String? = user.getDeviceId()

    override fun getContext(): Context = app

    /**
     * Both come from ActivityStackManager, which sees only activities created after
     * DriverApplication registers it.
     */
    override fun getCurrentActivity(): Activity? = ActivityStackManager.getInstance().getCurrentActivity()

    override fun getTopActivity(): Activity? = ActivityStackManager.getInstance().getTopActivity()

    private companion object {
        /** The platform code the app's requests carry for Android (as PayInitHelper's platform type). */
        const val PLATFORM_ANDROID = 2
    }
}
