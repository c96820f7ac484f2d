/*
 * Streams an HTTP body into a ".part" temp file beside the target and renames it into place, so an
 * unfinished body never sits at the target path. Every exception comes back as a failed Result
 * rather than being thrown.
 */
package com.didi.tools.ultron.loader.download

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Fetches a file over HTTP into place; a file already in place counts as downloaded. */
object FileDownloader {
    data class TaskInfo(val url: String, val path: String)

    fun download(task: TaskInfo): Result<File> = runCatching {
        val file = File(task.path)
        if (file.isFile) return@runCatching file
        file.parentFile?.mkdirs()
        val tmp = File.createTempFile(file.name, ".part", file.parentFile)
        try {
            val connection = URL(task.url).openConnection() as HttpURLConnection
            // Connecting and each read give up after 15 seconds.
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw IOException("HTTP ${connection.responseCode} for ${task.url}")
                }
                connection.inputStream.use { input -> tmp.outputStream().use { input.copyTo(it) } }
            } finally {
                connection.disconnect()
            }
            // If the rename fails but the target now exists, for example because another download
            // placed it first, the existing file counts as success.
            if (!tmp.renameTo(file) && !file.isFile) throw IOException("can't move ${tmp.name} to ${file.name}")
        } finally {
            // After a successful rename this finds no temp file. After any failure it removes the
            // partial body.
            tmp.delete()
        }
        file
    }
}
