/*
 * Mirrors a bundle's meta.json, with plain fields that default to empty.
 */
package com.draberio.bundle.manager.model

/** A bundle's meta.json: its JS files, native files and the sub-modules (other bundles) it uses. */
class DrnBundleMeta {
    var name: String = ""
    var version: String = ""
    var files: List<BundleFile> = emptyList()
    var nativeFiles: List<BundleFile> = emptyList()
    var subModules: List<SubModule> = emptyList()

    /**
     * One listed file: its name and its path.
     */
    class BundleFile {
        var name: String = ""
        var path: String = ""
    }

    /**
     * A used bundle: its name, version, file name and path.
     */
    class SubModule {
        var name: String = ""
        var version: String = ""
        var fileName: String = ""
        var path: String = ""
    }
}
