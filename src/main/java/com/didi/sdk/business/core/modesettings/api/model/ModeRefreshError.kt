/*
 * Source-retained annotation grouping mode-refresh error codes; convertToMsg turns each code into
 * a Chinese description.
 */
package com.didi.sdk.business.core.modesettings.api.model

@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ModeRefreshError {

    companion object {
        const val HTTP_ERROR = 2

        const val NO_LOCATION = 1

        const val BIZ_ERROR = 3

        /**
         * Any value other than 1, 2 or 3, including 0 or negatives, falls through to the generic
         * message.
         */
        fun convertToMsg(@ModeRefreshError errno: Int): String {
            return when (errno) {
                HTTP_ERROR -> "网络请求异常"
                NO_LOCATION -> "未获取到定位信息"
                BIZ_ERROR -> "业务接口异常"
                else -> "其他异常"
            }
        }
    }

}
