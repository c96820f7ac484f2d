/*
 * A bitmap transformation that passes code 0 to its base class.
 */
package com.didi.nav.driving.glidewrapper.transformation

class CenterCropTransformation : BitmapTransformationWrapper(0)
