// Stand-in for the tracking SDK's tracker config (com.didi.crossplatform.track.model).
package com.didi.crossplatform.track.model

class TrackConfig {
    var trackId: String = ""
    var appName: String = ""
    var version: String = ""
    var type: String = ""
    var extra: String = ""
    var pageUrl: String = ""
    var moduleName: String = ""
    var moduleVersion: String = ""
}
