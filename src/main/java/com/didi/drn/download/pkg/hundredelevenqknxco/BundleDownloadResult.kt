package com.didi.drn.download.pkg.hundredelevenqknxco

/** How a bundle install ended; [message] names the step that failed. */
data class BundleDownloadResult(val success: Boolean, val message: String = "")
