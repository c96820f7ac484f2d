/*
 * A clickable row holding one text label. setText changes the label, and setOnItemClickListener
 * turns a click anywhere on the row into onReceiveClick.
 */
package com.didi.sdk.business.core.sfc.home.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/** One filter of the match-order list: its label; a click reaches the [OnItemClickListener]. */
class SFCFilterLayout(context: Context) : LinearLayout(context) {

    interface OnItemClickListener {
        fun onReceiveClick()
    }

    private val label = TextView(context).also { addView(it) }

    fun setText(text: String) {
        label.text = text
    }

    /**
     * Replaces any earlier click listener on the row, since a view keeps only one.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) = setOnClickListener { listener.onReceiveClick() }
}
