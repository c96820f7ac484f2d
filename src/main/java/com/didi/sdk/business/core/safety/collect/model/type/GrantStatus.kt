/*
 * Source-only marker for an Int permission grant status. 0 means denied and 2 means unknown, so an
 * unknown state must be set explicitly and not left as 0.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 授权状态
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION)
annotation class GrantStatus {
    companion object {

        /**
         * 拒绝授权
         */
        const val DENIED = 0

        /**
         * 授权
         */
        const val GRANTED = 1

        /**
         * 未知
         */
        const val UNKNOWN = 2
    }
}
