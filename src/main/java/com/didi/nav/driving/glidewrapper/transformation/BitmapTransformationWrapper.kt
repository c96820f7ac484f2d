package com.didi.nav.driving.glidewrapper.transformation

/**
 * A bitmap transformation by its kind: 0 centre crop, 1 round rect.
 */
open class BitmapTransformationWrapper(val type: Int)
