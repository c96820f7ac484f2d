/*
 * On success, opens the pre-trip detail screen with the card's title and sub-text; on failure,
 * reloads the order list.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity

class PassengerCardCallback(private val fragment: MatchOrderListFragment, private val passengerCard: SFCOrderResponse.PassengerCard?) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // A null card passes null for both title and sub-text.
            SFCTravelBeforeDetailActivity.start(
                fragment.activity,
                "",
                passengerCard?.title?.text,
                passengerCard?.subText
            )
        } else {
            fragment.presenter.refresh()
        }
    }
}
