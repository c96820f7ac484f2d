/*
 * Source-only IntDef for int parameters, fields and functions that take one of three serial event
 * codes; flag = true lets values combine bitwise, and 3 equals 1 | 2.
 */
package com.peltelin.driver.order_serving.serving.model

import androidx.annotation.IntDef

/**
 * @file SerialEventType
 **/
@MustBeDocumented
@IntDef(flag = true, value = [SerialEventType.SERIVING, SerialEventType.SERIAL_GRAB_FAIL, SerialEventType.SERIAL_PULLING_FINISH])
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class SerialEventType {

    companion object {
        const val SERIVING = 3
        const val SERIAL_GRAB_FAIL = 1
        const val SERIAL_PULLING_FINISH = 2
    }

}
