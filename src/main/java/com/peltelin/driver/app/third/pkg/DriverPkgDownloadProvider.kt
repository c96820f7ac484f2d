/*
 * Supplies the offline-package download with the app's context, the driver's city and token, and
 * the server environment. City and token are read from AppInfo on every call, so a change of city
 * or login shows on the next request. The logger is an empty object, so every Logger member falls
 * back to the interface's own default.
 */
package com.peltelin.driver.app.third.pkg

import android.app.Application
import com.didi.sdk.business.api.appinfo.AppInfo
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger
import com.peltelin.driver.app.DriverApplication

/**
 * The app's config for the offline-package download (DownloadCore.getConfig), listed in
 * META-INF/services. Host, poll interval and HTTP client stay the download's own (null).
 */
@ServiceProvider(PkgDownloadProvider::class)
class DriverPkgDownloadProvider : PkgDownloadProvider {

    override fun getApplication(): Application = DriverApplication.getInstance()

    override fun getCityId(): String? = AppInfo.getInstance().cityId

    override fun getToken(): String? = AppInfo.getInstance().token

    override fun getHttpAdapter(): IHttpAdapter? = null

    override fun getUpdateHost(): String? = null

    override fun pollInterval(): Int? = null

    /** The server environment the app runs against (0 is online). */
    override fun getXenv(): String = AppInfo.getInstance().envType.toString()

    override fun getLogger(): Logger = object : Logger {}
}
