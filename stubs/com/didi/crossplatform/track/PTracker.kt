// Stand-in for the cross-platform tracking SDK (com.didi.crossplatform.track): no upload; each engine item
// is handed to the analytics SDK as an event named by its category, with the tracker's config.
package com.didi.crossplatform.track

import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackConfig
import com.didichuxing.omega.sdk.init.OmegaSDK

class PTracker(private val config: TrackConfig) {

    fun track(item: EngineItem) {
        OmegaSDK.trackEvent(item.category, mapOf(
            "trackId" to config.trackId, "appName" to config.appName, "type" to config.type,
            "pageUrl" to config.pageUrl, "moduleName" to config.moduleName, "moduleVersion" to config.moduleVersion,
            "name" to item.name, "success" to item.success, "status" to item.status, "duration" to item.duration
        ))
    }
}
