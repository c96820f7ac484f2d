package com.didi.sdk.tools.utils

import android.view.Window
import android.view.WindowManager

object WindowUtils {

    /** Sets the window's background colour; [clearDim] also drops the dim behind it. */
    @JvmStatic
    fun setWindowBackground(window: Window?, colorRes: Int, clearDim: Boolean) {
        window ?: return
        window.setBackgroundDrawableResource(colorRes)
        if (clearDim) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
