/*
 * Source-only marker for an Int switch state. 0 means closed, 1 open and 2 unknown, so a default 0
 * reads as closed rather than unknown.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 开关状态
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION)
annotation class ToggleStatus {
    companion object {

        /**
         * 关闭
         */
        const val CLOSE = 0

        /**
         * 打开
         */
        const val OPEN = 1

        /**
         * 未知
         */
        const val UNKNOWN = 2
    }
}
