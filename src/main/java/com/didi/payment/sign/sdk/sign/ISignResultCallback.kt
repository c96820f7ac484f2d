/*
 * Module-internal callback that exposes only a success hook, with no failure method or result
 * data.
 */
package com.didi.payment.sign.sdk.sign

internal interface ISignResultCallback {
    /**
     * 签约成功后调用
     */
    fun onSignSuccess()
}
