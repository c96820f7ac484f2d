/*
 * Sends one tracking event marking a bundle download as finished, with its success flag and the
 * milliseconds elapsed since startTime.
 */
package com.didi.drn.download.pkg.utils

import android.os.SystemClock
import com.didi.drn.util.Const

internal fun trackBundleManagerDownload(
    success: Boolean,
    startTime: Long,
) {
    // startTime must come from SystemClock.uptimeMillis, or the duration is meaningless.
    BundleTrackProvider.getTrackConfig()
        .track(BundleTrackProvider.changeEngineModel("drn_bundle_download", "bundle管理下载性能",
            success, Const.TRACK_END, SystemClock.uptimeMillis() - startTime))
}
