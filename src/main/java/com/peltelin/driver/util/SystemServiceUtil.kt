/*
 * Passes straight through to Context.getSystemService, and callers cast the untyped result
 * themselves.
 */
package com.peltelin.driver.util

import android.content.Context

/** The app's one way to reach a system service by its name. */
object SystemServiceUtil {

    @JvmStatic
    fun getSystemService(context: Context, name: String): Any? = context.getSystemService(name)
}
