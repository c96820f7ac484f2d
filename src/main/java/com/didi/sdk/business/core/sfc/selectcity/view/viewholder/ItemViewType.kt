/*
 * Annotation kept only in source, for fields, functions and parameters that hold one of the
 * companion's row type codes; it has no runtime effect.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class ItemViewType {
    companion object {
        const val AROUND_CITY = 1
        const val CITY_HEADER = 2
        const val CITY_ITEM = 3
    }
}
