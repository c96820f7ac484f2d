/*
 * Each call makes a new ExtFunctionUtil and uses its Int extension on the resource id.
 */
package com.didi.sdk.foundation.tools

/** Resource lookups on the app context, through the [ExtFunctionUtil] helpers. */
object ResourceUtils {

    @JvmStatic
    fun getColor(id: Int): Int = with(ExtFunctionUtil()) { id.getAsColor() }

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = with(ExtFunctionUtil()) { id.getAsPixels() }
}
