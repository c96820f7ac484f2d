/*
 * All fields default to empty strings. PrepareInterceptor rejects a model whose name, version or
 * url is empty.
 */
package com.didi.drn.download.pkg.hundredelevenqknxco

/** A bundle to download: its name, version, zip address and the zip's MD5. */
class DownloadModel {
    var name: String = ""
    var version: String = ""
    var url: String = ""
    var md5: String = ""
}
