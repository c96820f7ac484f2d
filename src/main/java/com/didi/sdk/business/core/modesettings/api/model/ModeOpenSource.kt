/*
 * Source-retained marker annotation whose companion constants 0, 1 and 2 label how the panel was
 * opened; nothing checks them at runtime.
 */
package com.didi.sdk.business.core.modesettings.api.model

/**
 * 打开模式面板的方式
 */
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ModeOpenSource {
    companion object {
        const val FAIL_DIALOG = 0

        const val NORMAL = 1

        const val OTHER = 2
    }
}
