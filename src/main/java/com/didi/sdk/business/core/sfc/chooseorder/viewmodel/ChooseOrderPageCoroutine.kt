/*
 * Lets a suspend caller start the choose-order page request for one travel id, with
 * ChooseOrderPageCallback delivering results to the view model.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.ChooseOrderApi

class ChooseOrderPageCoroutine(private val travelId:String, private val viewModel: SFCChooseOrderViewModel) {

    suspend operator fun invoke() {
        ChooseOrderApi.getSfcChooseOrderPage(travelId, ChooseOrderPageCallback(viewModel))
    }
}
