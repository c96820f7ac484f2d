/*
 * The single-bundle request body: the wanted name and version plus the same app and device facts
 * as the batch request.
 */
package com.draberio.bundle.manager.model

/** Asks the server for one bundle; an empty version asks for the latest. */
class SingleBundleRequest {
    var bundleName: String = ""
    var bundleVersion: String = ""
    var packageName: String = ""
    var deviceId: String = ""
    var appVersion: String = ""
    var sdkVersion: String = ""
    var channel: String = ""
    var platform: String = ""
    var locale: String = ""
}
