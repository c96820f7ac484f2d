package com.didi.sdk.tools.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Text checks and highlighting. Text between `{` and `}` is highlighted; the braces are dropped.
 */
object StringUtil {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    /**
     * @param textSize highlight size in dp, 0 keeps the surrounding size
     */
    @JvmStatic
    fun highlight(text: String?, textSize: Int, color: Int, bold: Boolean): CharSequence {
        if (text == null) return ""
        val builder = SpannableStringBuilder()
        var start = -1
        for (c in text) {
            when {
                c == '{' && start < 0 -> start = builder.length
                c == '}' && start >= 0 -> {
                    val end = builder.length
                    builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    if (textSize > 0) builder.setSpan(AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    if (bold) builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    start = -1
                }
                else -> builder.append(c)
            }
        }
        return builder
    }

    /** Highlights in the given colour text ("#RRGGBB"); unparsable colour text leaves the text plain. */
    @JvmStatic
    fun formatText(text: String?, highlightColor: String?): CharSequence {
        val color = runCatching { Color.parseColor(highlightColor) }.getOrNull()
            ?: return highlight(text, 0, Color.TRANSPARENT, false).toString()
        return highlight(text, 0, color, false)
    }
}
