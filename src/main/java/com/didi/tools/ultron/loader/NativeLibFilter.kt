/*
 * Keeps zip entries whose names begin with lib and the platform's separator character.
 */
package com.didi.tools.ultron.loader

import java.io.File
import java.util.zip.ZipEntry

internal object NativeLibFilter : (ZipEntry) -> Boolean {
    override fun invoke(entry: ZipEntry): Boolean {
        return entry.name.startsWith("lib${File.separatorChar}")
    }
}
