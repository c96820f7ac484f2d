/*
 * The batch request body: app and device facts plus the local bundles as name and version pairs.
 */
package com.draberio.bundle.manager.model

/** Asks the server which of the local bundles to update. */
class BundleRequest {
    var packageName: String = ""
    var deviceId: String = ""
    var appVersion: String = ""
    var sdkVersion: String = ""
    var channel: String = ""
    var platform: String = ""
    var locale: String = ""
    var metas: List<BundleInfo> = emptyList()
}
