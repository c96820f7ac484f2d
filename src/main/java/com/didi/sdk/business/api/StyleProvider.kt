/*
 * Formats the theme colour as a hex string for text styling.
 */
package com.didi.sdk.business.api

/** Text styles: the highlight colour is the theme colour, as "#RRGGBB". */
object StyleProvider {

    @JvmStatic
    fun getInstance(): StyleProvider = this

    /**
     * Masking drops the alpha byte: 0xFF2A7BFF becomes "#2A7BFF".
     */
    fun getHighlightColor(): String = String.format("#%06X", 0xFFFFFF and ThemeConfig.getInstance().themeColor)
}
