/*
 * Defines a location-source plugin that is looked up by alias through a service loader and offers
 * lifecycle and listener methods. getDLocationPlugin loads the plugin registered under the given
 * alias and, when that lookup yields null, loads the one registered under the default alias. Every
 * default method only writes a log line tagged with the alias read from the implementing class's
 * ServiceProvider annotation.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProvider

interface DLocationPlugin {

    companion object {

        const val ALIAS_DEFAULT = "alias_default"
        const val ALIAS_GPS = "alias_gps"
        const val ALIAS_NLP = "alias_nlp"
        const val ALIAS_DIDI_FLP = "alias_didi_flp"
        const val ALIAS_DIDI_RTK = "alias_didi_rtk"
        const val ALIAS_DIDI_WIFI = "alias_didi_wifi"
        const val ALIAS_DIDI_BD = "alias_didi_bd"
        const val ALIAS_DIDI_VDR = "alias_didi_vdr"

        // Falls back to the default plugin when none is registered for the alias
        @Alias(values = [ALIAS_DEFAULT, ALIAS_GPS, ALIAS_NLP, ALIAS_DIDI_VDR, ALIAS_DIDI_FLP, ALIAS_DIDI_RTK, ALIAS_DIDI_BD, ALIAS_DIDI_WIFI])
        fun getDLocationPlugin(alias: String): DLocationPlugin {
            // A null from get() triggers the second lookup, so an alias with no registered
            // provider, such as alias_gps, resolves to whatever is registered under alias_default.
            return ServiceLoader.load(DLocationPlugin::class.java, alias).get()
                ?: ServiceLoader.load(DLocationPlugin::class.java, ALIAS_DEFAULT).get()
        }

        /**
         * Runtime retention lets the listed alias values be read through reflection while the app
         * runs.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Alias(val values: Array<String>)
    }

    fun getServiceProvider(): ServiceProvider? {
        // Null when the implementing class has no ServiceProvider annotation, in which case the
        // log lines below print the alias as null.
        return javaClass.getAnnotation(ServiceProvider::class.java)
    }

    fun start() {
        LogHelper.logBamai("${this.getServiceProvider()?.alias} start")
    }

    fun stop() {
        LogHelper.logBamai("${this.getServiceProvider()?.alias} stop")
    }

    fun reStart() {
        LogHelper.logBamai("${this.getServiceProvider()?.alias} reStart")
    }

    fun destroy() {
        LogHelper.logBamai("${this.getServiceProvider()?.alias} destroy")
    }

    fun setLocationListener(locationListener: DLocationListener) {
        LogHelper.logBamai("${this.getServiceProvider()?.alias} setLocationListener ${locationListener::class.java.name}")
    }

    fun removeLocationListener(locationListener: DLocationListener) {
        LogHelper.logBamai("${this.getServiceProvider()?.alias} removeLocationListener ${locationListener::class.java.name}")
    }
}
