package com.didi.payment.sign.sdk.open.hundredelevengvayvb

/**
 * 签约结果回调
 */
interface SignResultListener {
  /**
   * @param isSuccess false 签约失败，true 签约成功
   */
  fun onSignResult(isSuccess: Boolean, channelId: Int)
}
