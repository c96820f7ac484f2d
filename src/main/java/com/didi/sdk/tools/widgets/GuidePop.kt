package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A guide bubble: a popup showing a content view under an anchor. */
class GuidePop private constructor(private val popup: PopupWindow) {

    fun isShowing(): Boolean = popup.isShowing

    fun dismiss() = popup.dismiss()

    fun show(anchor: View, x: Int, y: Int) {
        if (!popup.isShowing) popup.showAsDropDown(anchor, x, y)
    }

    class Builder {
        private var contentView: View? = null
        private var cancelable = true
        private var focusable = false
        private var outsideTouchable = false

        fun setContentView(view: View?) = apply { contentView = view }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }
        fun setOutsideTouchable(outsideTouchable: Boolean) = apply { this.outsideTouchable = outsideTouchable }

        fun build(context: Context): GuidePop {
            val content = contentView ?: View(context)
            val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable)
            popup.isOutsideTouchable = outsideTouchable
            popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (!cancelable) {
                // The back key does not close a bubble that is not cancelable.
                content.isFocusableInTouchMode = true
                content.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
            }
            return GuidePop(popup)
        }
    }
}
