/*
 * Reads the theme colour and the gradient flag from the app resources on each access, passing no
 * theme for the colour lookup.
 */
package com.didi.sdk.business.api

import com.peltelin.driver.R

/** The app theme, from its resources. */
object ThemeConfig {

    @JvmStatic
    fun getInstance(): ThemeConfig = this

    private val resources get() = AppContextHolder.getInstance().appContext.resources

    val themeColor: Int
        get() = resources.getColor(R.color.theme_color, null)

    fun isGradientSupported(): Boolean = resources.getBoolean(R.bool.theme_gradient_supported)
}
