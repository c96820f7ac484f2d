/*
 * Sets up a GradientDrawable in place and returns the same instance.
 */
package com.didi.sdk.foundation.tools

import android.graphics.drawable.GradientDrawable

object DrawableUtil {

    /** Fills the drawable with a two-colour gradient and corner radii (top-left, top-right, bottom-right, bottom-left). */
    @JvmStatic
    fun applyGradient(
        drawable: GradientDrawable, startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float
    ): GradientDrawable = drawable.apply {
        this.orientation = orientation
        colors = intArrayOf(startColor, endColor)
        // cornerRadii takes an x and a y radius per corner, so each corner is circular. For
        // example, 8, 8, 0, 0 rounds only the top.
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }
}
