/*
 * Computes a file's MD5 digest as a lowercase hex string, reading the file in 1 KB chunks so the
 * whole file is never held in memory. Any failure, such as a missing or unreadable file, gives
 * null instead of an exception.
 */
package com.didi.drn.download.pkg.utils

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

internal class MD5Utils {
    companion object {
        fun calculateMD5(file: File): String? {
            return try {
                val buffer = ByteArray(1024)
                val digest = MessageDigest.getInstance("MD5")
                var bytesRead: Int
                FileInputStream(file).use { inputStream ->
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        // Only bytesRead bytes are hashed, because the last chunk may fill just
                        // part of the buffer.
                        digest.update(buffer, 0, bytesRead)
                    }
                }
                val bytes = digest.digest()
                val sb = StringBuilder()
                for (b in bytes) {
                    // %02x treats the byte as unsigned and keeps leading zeros, so -1 gives ff and
                    // 10 gives 0a, and the result is always 32 characters.
                    sb.append(String.format("%02x", b))
                }
                sb.toString()
            } catch (e: Exception) {
                null
            }
        }
    }
}
