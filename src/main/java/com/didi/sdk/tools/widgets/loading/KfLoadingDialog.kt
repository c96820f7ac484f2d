package com.didi.sdk.tools.widgets.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.ProgressBar

/** A loading dialog: a spinning progress view, not cancelable; [dimEnable] dims what is behind. */
class KfLoadingDialog(context: Context, dimEnable: Boolean) : Dialog(context) {

    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (!dimEnable) window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /** The default factory. */
    companion object : KfLoadingDialogFactory {
        override fun create(context: Context, dimEnable: Boolean): KfLoadingDialog = KfLoadingDialog(context, dimEnable)
    }
}
