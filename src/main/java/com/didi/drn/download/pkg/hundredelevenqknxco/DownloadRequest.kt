/*
 * One request object is shared by every step of a chain. context and downloadModel must be set
 * before any step reads them.
 */
package com.didi.drn.download.pkg.hundredelevenqknxco

import android.content.Context
import java.io.File

/** What the install steps work on; [zipFile] is the fetched or copied zip. */
class DownloadRequest {
    lateinit var context: Context
    lateinit var downloadModel: DownloadModel
    var isAssetBundle: Boolean = false
    var bundleName: String = ""
    var zipFile: File? = null
}
