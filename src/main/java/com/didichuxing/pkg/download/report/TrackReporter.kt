/*
 * Builds tracking objects for the offline package SDK and their common extra fields. track wraps a
 * TrackParams with a fixed SDK name and version in a PTracker. The helpers always add o_xenv from
 * DownloadCore's config, so that config must be available before they run.
 */
package com.didichuxing.pkg.download.report

import android.text.TextUtils

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackParams
import com.didichuxing.pkg.download.core.DownloadCore

import java.util.HashMap

internal object TrackReporter {
    internal fun track(moduleName: String? = null, moduleVersion: String? = null, resource: String? = null): PTracker {
        val model = TrackParams()
        model.sdkName = "Offline"
        model.sdkVersion = "1.9.4"
        // Null or empty arguments are skipped, leaving the model's own defaults in place.
        if (!TextUtils.isEmpty(moduleName)) model.moduleName = moduleName
        if (!TextUtils.isEmpty(moduleVersion)) model.moduleVersion = moduleVersion
        if (!TextUtils.isEmpty(resource)) model.resource = resource
        return  PTracker(model)
    }

    internal fun getExtraMap(pkgType: String?): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        if (!TextUtils.isEmpty(pkgType)) {
            // TextUtils.isEmpty is true for null, so the non-null assertion is reached only with
            // non-empty text.
            map["o_pkgtype"] = pkgType!!
        }
        map["o_xenv"] = DownloadCore.getConfig().getXenv()
        return map
    }

    internal fun trackNoPkgCommonEngineStart(track: PTracker, indicator: EngineItem.CommonIndicator) {
        val map = HashMap<String, Any>()
        map["o_xenv"] = DownloadCore.getConfig().getXenv()
        track.trackEngineStart(indicator, map)
    }

    /**
     * Like the start call, this omits o_pkgtype; the default empty message and zero code fit a
     * successful end.
     */
    internal fun trackNoPkgCommonEngineEnd(
        track: PTracker,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0
    ) {
        val map = HashMap<String, Any>()
        map["o_xenv"] = DownloadCore.getConfig().getXenv()
        track.trackEngineEnd(indicator, success, errorMsg, errorCode, map)
    }
}
