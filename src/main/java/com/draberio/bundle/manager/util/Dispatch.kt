/*
 * Builds the result on the calling thread and runs the callback on the main looper, so UI code can
 * use it.
 */
package com.draberio.bundle.manager.util

import android.os.Handler
import android.os.Looper
import com.draberio.bundle.manager.model.DRNBundleResult

/** Builds a result with [block] and answers it on the main thread. */
internal fun ((DRNBundleResult) -> Unit).dispatch(block: DRNBundleResult.() -> Unit) {
    val result = DRNBundleResult().apply(block)
    Handler(Looper.getMainLooper()).post { this(result) }
}
