package com.didi.sdk.tools.utils

import kotlin.math.max
import kotlin.math.min

class ColorUtil {
    /* ====================================== Companion ====================================== */

    companion object {

        /**
         * Set alpha for a color.
         * @param alpha Value between 0f - 1f.
         */
        @JvmStatic
        fun getColorWithAlpha(color: Int, alpha: Float): Int {
            // Clamps alpha * 255 (truncated) to 0..255 and puts it in the top byte. For example,
            // alpha 0.5 gives 127, which becomes 0x7F000000. Masking the color to its RGB bits
            // means the addition cannot carry.
            return (min(255, max(0, (alpha * 255).toInt())) shl 24) + (color and 0x00FFFFFF)
        }

        /**
         * Set alpha for a color.
         * @param alpha Value between 0 - 255.
         */
        @JvmStatic
        fun getColorWithAlphaInt(color: Int, alpha: Int): Int {
            // Out-of-range alpha is clamped, so 300 gives 255 and -5 gives 0.
            return (min(255, max(0, alpha)) shl 24) + (color and 0x00FFFFFF)
        }
    }
    /* ========== Function ========== */

    /**
     * Set alpha for a color.
     * @param alpha Value between 0f - 1f.
     */
    fun Int.getWithAlpha(alpha: Float): Int {
        return getColorWithAlpha(this, alpha)
    }

    /**
     * Set alpha for a color.
     * @param alpha Value between 0 - 255.
     */
    fun Int.getWithAlphaInt(alpha: Int): Int {
        return ColorUtil.getColorWithAlphaInt(this, alpha)
    }
}
