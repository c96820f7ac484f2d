/*
 * Declares invite operations: an invite call with an optional per-call listener, plus register and
 * unregister methods for IOnInviteResultListener instances.
 */
package com.didi.sdk.business.core.sfc.api.hundredelevengvayvb

import com.didi.sdk.business.core.sfc.api.model.InviteParam

/**
 * 邀请接单相关方法
 */
interface IOrderInviteManager {

    /**
     * 执行邀请，并跳转到行程详情页面
     */
    fun inviteAndJumpTravelDetail(param: InviteParam?, listener: IOnInviteResultListener? = null)

    fun registerInviteResultListener(listener: IOnInviteResultListener)

    fun unregisterInviteResultListener(listener: IOnInviteResultListener)

}
