/*
 * When an invite fails, reloads the match order list through the fragment's presenter.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.api.hundredelevengvayvb.IOnInviteResultListener

class InviteErrorListener(private val fragment: MatchOrderListFragment) : IOnInviteResultListener {

    override fun onInviteError() {
        fragment.presenter.refresh()
    }
}
