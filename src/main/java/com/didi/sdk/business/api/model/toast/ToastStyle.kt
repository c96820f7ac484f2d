/*
 * Declares an annotation for Int parameters, fields and functions that carry one of the two style
 * constants below.
 */
package com.didi.sdk.business.api.model.toast

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
/**
 * SOURCE retention drops the annotation at compile time, so reflection cannot read it.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ToastStyle {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
