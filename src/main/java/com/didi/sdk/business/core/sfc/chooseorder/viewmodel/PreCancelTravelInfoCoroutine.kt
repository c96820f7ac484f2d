/*
 * Lets a suspend caller start the pre-cancel travel info request for one travel id, with
 * PreCancelTravelInfoCallback updating the view model.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.ChooseOrderApi

class PreCancelTravelInfoCoroutine(private val travelId:String, private val viewModel: SFCChooseOrderViewModel) {

    suspend operator fun invoke() {
        ChooseOrderApi.getPreCancelTravelInfo(travelId, PreCancelTravelInfoCallback(viewModel))
    }
}
