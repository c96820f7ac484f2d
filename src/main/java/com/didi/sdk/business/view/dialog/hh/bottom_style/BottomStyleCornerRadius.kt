package com.didi.sdk.business.view.dialog.hh.bottom_style

import com.didi.sdk.tools.utils.DisplayUtils

/**
 * Callable as a function; the radius is recomputed on every call, not stored.
 */
internal object BottomStyleCornerRadius : () -> Int {

    // Half a dp in pixels, rounded to the nearest whole pixel.
    override fun invoke(): Int = (DisplayUtils.metrics.density * 0.5f + 0.5f).toInt()
}
