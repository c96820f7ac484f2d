/*
 * Writes to DRNLogger under the shared TAG, marking errors with an "E " prefix.
 */
package com.draberio.bundle.manager.util

import com.didi.drn.util.DRNLogger
import com.draberio.bundle.manager.core.TAG

internal object Logger {
    fun e(msg: String) = DRNLogger.log(TAG, "E $msg")

    fun i(msg: String) = DRNLogger.log(TAG, msg)
}
