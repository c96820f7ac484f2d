/*
 * Turns a custom view type and its JSON into a model object; type 1 is the only known one and
 * parses into InterceptCustomModel.
 */
package com.didi.sdk.business.view.customview.model

import com.google.gson.Gson

object CustomViewModelFactory {

    const val TYPE_INTERCEPT_END_OFF = 1

    /** The model for a custom view type and its JSON data; null for an unknown type or bad data. */
    @JvmStatic
    fun create(viewType: Int, customViewData: String?): Any? = when (viewType) {
        // Gson errors are caught by runCatching, so malformed JSON gives null instead of throwing.
        TYPE_INTERCEPT_END_OFF -> runCatching { Gson().fromJson(customViewData, InterceptCustomModel::class.java) }.getOrNull()
        else -> null
    }
}
