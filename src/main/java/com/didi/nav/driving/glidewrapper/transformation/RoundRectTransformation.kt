/*
 * A bitmap transformation holding a corner radius and passing code 1 to its base class.
 */
package com.didi.nav.driving.glidewrapper.transformation

class RoundRectTransformation(val radius: Int) : BitmapTransformationWrapper(1)
