/*
 * A vertical block that inflates its own layout, shows the three texts of a model and forwards its
 * button's clicks to at most one listener. setModel may be called again at any time to replace the
 * texts.
 */
package com.didi.sdk.business.view.customview.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.customview.model.InterceptCustomModel
import com.didi.sdk.foundation.tools.setTextSafely

/** Shows an [InterceptCustomModel]: title, text and a button that reports its click. */
class InterceptEndOffCustomView(context: Context) : LinearLayout(context) {

    private val titleView: TextView
    private val contentView: TextView
    private val buttonView: TextView
    private var listener: OnInterceptCustomActionListener? = null

    init {
        orientation = VERTICAL
        // Passing true attaches the layout's views to this LinearLayout, which is why the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.hh_intercept_end_off_custom_view, this, true)
        titleView = findViewById(R.id.hh_intercept_end_off_title)
        contentView = findViewById(R.id.hh_intercept_end_off_content)
        buttonView = findViewById(R.id.hh_intercept_end_off_button)
        // The listener is read when the click happens, so a click before any listener is set does
        // nothing, and a later setter replaces the earlier one.
        buttonView.setOnClickListener { listener?.onButtonClick() }
    }

    fun setModel(model: InterceptCustomModel) {
        titleView.setTextSafely(model.title)
        contentView.setTextSafely(model.content)
        buttonView.setTextSafely(model.buttonText)
    }

    fun setOnInterceptCustomActionListener(listener: OnInterceptCustomActionListener) {
        this.listener = listener
    }

    interface OnInterceptCustomActionListener {
        fun onButtonClick()
    }
}
