package com.didi.sdk.tools.widgets.graystyle.storage

import android.content.Context

/** The server's grey-style flag, kept across starts in the app's preferences. */
class GreyStyleFlagStorage(context: Context) {

    private val prefs = context.getSharedPreferences("grey_style", Context.MODE_PRIVATE)

    fun isGreyStyle(): Boolean = prefs.getBoolean(KEY_GREY_STYLE, false)

    fun setGreyStyle(greyStyle: Boolean) {
        prefs.edit().putBoolean(KEY_GREY_STYLE, greyStyle).apply()
    }

    private companion object {
        const val KEY_GREY_STYLE = "is_grey_style"
    }
}
