/*
 * Int constants for the boom sub-state, with a source-only annotation marking parameters, fields
 * and functions that hold one of them; OrderBoomManager passes them to its listener.
 */
package com.didi.sdk.business.core.assistantwindow.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 订单boom中状态
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class BusinessSubState {
    companion object {
        // 无boom
        const val NONE = -1
        // 正在boom
        const val ORDER_BOOMING = 1
        // 即将boom
        const val ORDER_BOOM_COMING = 0
    }
}
