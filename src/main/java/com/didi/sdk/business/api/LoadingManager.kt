/*
 * Posts both show and hide to the main looper, so they run in call order on one thread and dialog
 * needs no lock.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.didi.sdk.tools.widgets.loading.KfLoadingDialog

/** One loading dialog at a time, over the given or the top activity; shown and hidden on the main thread. */
object LoadingManager {
    private val main = Handler(Looper.getMainLooper())
    private var dialog: KfLoadingDialog? = null

    @JvmStatic
    fun getInstance(): LoadingManager = this

    fun isShowing(): Boolean = dialog?.isShowing == true

    @JvmOverloads
    fun showLoading(activity: Activity? = null) {
        main.post {
            // The top activity is looked up when the post runs, not when showLoading is called; a
            // finishing host or an already showing dialog makes the call do nothing.
            val host = activity ?: ActivityStackManager.getInstance().getTopActivity()
            if (host == null || host.isFinishing || isShowing()) return@post
            dialog = KfLoadingDialog.create(host, true).apply { show() }
        }
    }

    fun hideLoading() {
        main.post {
            dialog?.dismiss()
            dialog = null
        }
    }
}
