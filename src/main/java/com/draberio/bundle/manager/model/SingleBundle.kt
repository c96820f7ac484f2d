/*
 * Adds the download location and checksum to a name and version.
 */
package com.draberio.bundle.manager.model

/** A bundle the server offers: where its zip is and the zip's MD5. */
class SingleBundle : BundleInfo() {
    var url: String = ""
    var md5: String = ""
}
