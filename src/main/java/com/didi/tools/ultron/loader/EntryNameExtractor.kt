/*
 * Exposes a zip entry's name as a function value for mapping.
 */
package com.didi.tools.ultron.loader

import java.util.zip.ZipEntry

internal object EntryNameExtractor : (ZipEntry) -> String {
    override fun invoke(entry: ZipEntry): String {
        return entry.name
    }
}
