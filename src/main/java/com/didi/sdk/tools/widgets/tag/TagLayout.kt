package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A row of tags: each shows its text in its colours, on its background colours. */
class TagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun setTags(tags: List<ITag>?) {
        removeAllViews()
        tags?.forEach { tag ->
            addView(TextView(context).apply {
                text = tag.optText()
                parse(tag.optTextColor())?.let { setTextColor(it) }
                tag.optTextSize()?.let { textSize = it.toFloat() }
                val colors = tag.optBackgroundColors()?.mapNotNull { parse(it) }.orEmpty()
                if (colors.isNotEmpty()) {
                    background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        (if (colors.size == 1) colors + colors else colors).toIntArray()).apply {
                        cornerRadius = (tag.optTagRadius() ?: 0).toFloat()
                    }
                }
            })
        }
    }

    private fun parse(color: String?): Int? = try {
        color?.let { Color.parseColor(it) }
    } catch (e: IllegalArgumentException) {
        null
    }
}
