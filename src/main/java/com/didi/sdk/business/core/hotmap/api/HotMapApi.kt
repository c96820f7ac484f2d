/*
 * Opens the hot-map page by dispatching its fixed link. get returns the object itself, so Java
 * callers can write HotMapApi.get().
 */
package com.didi.sdk.business.core.hotmap.api

import android.content.Context
import com.didi.sdk.business.api.ActionDispatcher

/** The hot-map module's entry: opens its page by its link. */
object HotMapApi {
    const val HOT_MAP_URL = "peltelin://driver/hotmap"

    @JvmStatic
    fun get(): HotMapApi = this

    fun openHotMap(context: Context) = ActionDispatcher.getInstance().dispatch(context, HOT_MAP_URL)
}
