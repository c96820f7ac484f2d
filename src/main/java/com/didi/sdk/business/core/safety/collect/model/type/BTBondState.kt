/*
 * Source-only marker for an Int holding a Bluetooth bond state, with the allowed values 0, 1 and 2
 * as companion constants.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 蓝牙连接状态.
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION)
annotation class BTBondState {
    companion object {
        const val UN_BONDED = 0
        const val BONDED = 1
        const val BONDING = 2
    }
}
