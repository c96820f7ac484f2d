/*
 * Finds the app's PkgDownloadProvider once through the service loader and hands it out as the
 * download's config.
 */
package com.didichuxing.pkg.download.core

import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.pkg.download.config.PkgConstant
import com.didichuxing.pkg.download.config.PkgDownloadProvider

/** The offline-package download core: its config is the app's PkgDownloadProvider, found through the service loader. */
object DownloadCore {

    /**
     * Loaded on the first getConfig; a null result is kept as well, so every later call throws.
     */
    private val provider: PkgDownloadProvider? by lazy {
        ServiceLoader.load(PkgDownloadProvider::class.java).get()
    }

    @JvmStatic
    fun getConfig(): PkgDownloadProvider =
        provider ?: throw IllegalStateException("no PkgDownloadProvider (${PkgConstant.ERROR_NOT_INIT_CODE})")
}
