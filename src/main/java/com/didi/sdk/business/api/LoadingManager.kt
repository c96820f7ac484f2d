package com.didi.sdk.business.api

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar

/** One loading dialog at a time, over the given or the top activity; shown and hidden on the main thread. */
object LoadingManager {
    private val main = Handler(Looper.getMainLooper())
    private var dialog: Dialog? = null

    @JvmStatic
    fun getInstance(): LoadingManager = this

    fun isShowing(): Boolean = dialog?.isShowing == true

    @JvmOverloads
    fun showLoading(activity: Activity? = null) {
        main.post {
            val host = activity ?: ActivityStackManager.getInstance().getTopActivity()
            if (host == null || host.isFinishing || isShowing()) return@post
            dialog = Dialog(host).apply {
                setContentView(ProgressBar(host))
                setCancelable(false)
                show()
            }
        }
    }

    fun hideLoading() {
        main.post {
            dialog?.dismiss()
            dialog = null
        }
    }
}
