/*
 * A name and version, both empty by default, that the other bundle models extend.
 */
package com.draberio.bundle.manager.model

/** A bundle by name and version. */
open class BundleInfo {
    var name: String = ""
    var version: String = ""
}
