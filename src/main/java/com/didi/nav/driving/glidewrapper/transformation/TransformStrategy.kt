/*
 * Marks functions, fields and parameters that hold an image transform mode, with the codes -1 and
 * 1 through 9 kept as constants in the companion.
 */
package com.didi.nav.driving.glidewrapper.transformation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class TransformStrategy {
    companion object {
        const val NONE = -1

        const val CENTER_INSIDE = 1

        const val CIRCLE_SHAPE = 2

        const val FIT_CENTER = 3

        const val CENTER_CROP = 4

        const val OPTIONAL_FIT_CENTER = 5

        const val OPTIONAL_CENTER_INSIDE = 6

        const val OPTIONAL_CIRCLE_CROP = 7

        const val CIRCLE_CROP = 8

        const val OPTIONAL_CENTER_CROP = 9
    }
}
