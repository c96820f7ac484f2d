/*
 * Source-only marker for an Int naming what is collected: 1 for Bluetooth, 2 for Wi-Fi. No
 * constant is defined for 0 or any other value.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 收集的类型
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION)
annotation class CollectType {
    companion object {

        /**
         * 蓝牙
         */
        const val BLUETOOTH = 1

        /**
         * WIFI
         */
        const val WIFI = 2
    }
}
