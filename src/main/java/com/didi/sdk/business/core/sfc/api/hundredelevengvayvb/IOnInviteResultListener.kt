/*
 * Invite outcome callbacks; both default to empty bodies, so implementers override only what they
 * need.
 */
package com.didi.sdk.business.core.sfc.api.hundredelevengvayvb

interface IOnInviteResultListener {

    fun onInviteFinish() { }

    fun onInviteError() { }

}
