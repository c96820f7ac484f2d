/*
 * Each call builds a new vertical, centred layout with the message above a Retry button. A click
 * calls onClick and discards what it returns. Both texts are fixed strings, not resources.
 */
package com.didi.drn.exception.errorview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drn.api.ErrorViewDelegate

/** The error view of a container whose business gives none: a message and a retry button. */
class DefaultErrorViewDelegate : ErrorViewDelegate {

    override fun createContentView(context: Context, onClick: () -> Any): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { text = "Page failed to load" })
            addView(Button(context).apply {
                text = "Retry"
                setOnClickListener { onClick() }
            })
        }
}
