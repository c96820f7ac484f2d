/*
 * Service provider interface through which the host app supplies the application, city, token,
 * HTTP adapter, update host, poll interval, environment tag and logger.
 */
package com.didichuxing.pkg.download.config

import android.app.Application

import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
interface PkgDownloadProvider {

    fun getApplication(): Application

    fun getCityId(): String?

    fun getToken(): String?

    fun getHttpAdapter(): IHttpAdapter?

    fun getUpdateHost(): String?

    fun pollInterval(): Int?

    fun getXenv(): String

    fun getLogger(): Logger

}
