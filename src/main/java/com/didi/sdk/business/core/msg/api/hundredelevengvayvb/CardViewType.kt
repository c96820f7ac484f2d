/*
 * Four integer constants, zero through three, naming the picture, service notice, text and
 * broadcast card view types.
 */
package com.didi.sdk.business.core.msg.api.hundredelevengvayvb

annotation class CardViewType {
    companion object {
        const val HOLDER_TYPE_PIC = 0
        const val HOLDER_TYPE_SERVICE_NOTICE = 1
        const val HOLDER_TYPE_TEXT = 2
        const val HOLDER_TYPE_BROADCAST = 3
    }
}
