/*
 * Defines a controller that reports whether an order boom information flow is intercepted. It also
 * forwards the intercept dialog's button clicks, with a button type and a pass-through Bundle, to
 * a listener.
 */
package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

/**
 * 订单爆炸信息流拦截
 */
interface IOrderBoomInterceptBizController {
    /**
     * This is the Bundle key for the intercepted calendar reminder information.
     */
    companion object {
        /**
         * 拦截日历提醒相关信息，Key
         */
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }

    /**
     * 是否存在拦截
     */
    fun isIntercepted(): Boolean

    /**
     * 代理爆炸信息流点击回调
     *
     * [listener] 点击监听
     */
    fun proxyInterceptDialogListener(listener: OnDialogListener?)

    /**
     * 拦截信息流点击监听
     */
    fun interface OnDialogListener {
        /**
         * 按钮点击
         *
         * [type]   点击按钮的类型
         * [bundle] 透传参数
         */
        fun onButtonClick(type: Int, bundle: Bundle)
    }
}
