/*
 * Gives a dialog button its background and text colour; HHDialogFragment uses the right style for
 * the last button of a row and the left style for the others.
 */
package com.didi.sdk.business.view.dialog.hh.style

import android.widget.TextView
import com.didi.sdk.business.view.R

/** Looks of the dialog buttons: left is the secondary choice, right the main one. */
object HhDialogButtonStyle {

    @JvmStatic
    fun applyLeftStyle(button: TextView) {
        button.setBackgroundResource(R.drawable.hh_dialog_button_left_bg)
        // getColor with a null theme reads the colour resource without theme attributes.
        button.setTextColor(button.resources.getColor(R.color.hh_dialog_button_left_text, null))
    }

    @JvmStatic
    fun applyRightStyle(button: TextView) {
        button.setBackgroundResource(R.drawable.hh_dialog_button_right_bg)
        button.setTextColor(button.resources.getColor(R.color.hh_dialog_button_right_text, null))
    }
}
