/*
 * Every path lies under filesDir/drn_bundles. For name "home" at version "1.2", the bundle folder
 * is drn_bundles/home/1.2 and the zip is drn_bundles/.zip/home_1.2.zip. zipFile also creates the
 * .zip folder.
 */
package com.didi.drn.download.pkg.utils

import android.content.Context
import java.io.File

object PathUtils {

    /** The bundles folder: `<root>/<name>/<version>/` holds each installed bundle. */
    fun drnBundlesPath(context: Context): String = File(context.filesDir, "drn_bundles").absolutePath

    /** Where a bundle of [name] at [version] is installed. */
    fun bundleDir(context: Context, name: String, version: String) = File(drnBundlesPath(context), "$name/$version")

    /** Where a zip is kept until it is installed. */
    fun zipFile(context: Context, name: String, version: String) =
        File(drnBundlesPath(context), ".zip/${name}_$version.zip").apply { parentFile?.mkdirs() }
}
