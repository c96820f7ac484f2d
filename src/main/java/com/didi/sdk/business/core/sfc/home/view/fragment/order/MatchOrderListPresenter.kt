/*
 * Holds the chosen business area and county and loads the order list for them. refresh reads both
 * ids into the params, runs SfcOrderListCoroutine in the owner's scope, and hands showCards either
 * the passenger cards or, on any failure, an empty list.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.widget.Toast
import com.didi.sdk.business.api.AppContextHolder
import com.didi.sdk.business.core.sfc.home.api.SfcOrderListCoroutine
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the match-order list for the chosen business area and county; [showCards] shows each answer's cards. */
class MatchOrderListPresenter(
    private val scope: CoroutineScope,
    private val showCards: (List<SFCOrderResponse.PassengerCard>) -> Unit
) {
    /**
     * Changed only through setChildAddress. Null means no area filter, and area_id is then sent as
     * null.
     */
    var childAddress: Address? = null
        private set
    var countyAddress: Address? = null
        private set

    fun setChildAddress(address: Address) {
        childAddress = address
    }

    /**
     * Setting an address does not reload; callers call refresh afterwards to apply it.
     */
    fun setCountyAddress(address: Address) {
        countyAddress = address
    }

    fun refresh() {
        // Ids are read when refresh is called. With nothing chosen, this gives area_id=null and
        // county_id=null.
        val params = mapOf("area_id" to childAddress?.id, "county_id" to countyAddress?.id)
        // The load runs in the owner's scope, so cancelling that scope cancels it.
        scope.launch {
            SfcOrderListCoroutine(params, object : NetCallback<SFCOrderResponse> {
                override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
                    // Only errno 0 counts as success; anything else clears the list, as an error does.
                    if (response != null && response.errno == 0) showCards(response.data?.passengerCards.orEmpty())
                    else onReceiveError(id, response)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    // Clearing the rows first means a failed load never leaves the previous list
                    // on screen.
                    showCards(emptyList())
                    val message = response?.errmsg
                    // A null or empty errmsg shows no toast.
                    if (!message.isNullOrEmpty()) Toast.makeText(AppContextHolder.getInstance().appContext, message, Toast.LENGTH_SHORT).show()
                }
            })()
        }
    }
}
