/*
 * Receives the network layer's parsed answer or its error and writes the outcome into the view
 * model. Both methods first end loading, through BusinessApi and the view model's flag, and then
 * decide what observers of preCancelTravelInfoLiveData see.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.sfc.chooseorder.model.PreCancelTravelInfoResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/** Hands the pre-cancel info to [viewModel], or clears it and shows the error message. */
class PreCancelTravelInfoCallback(private val viewModel: SFCChooseOrderViewModel) :
    NetRequestCallback<PreCancelTravelInfoResponse> {

    override fun onReceiveResponse(id: String?, response: PreCancelTravelInfoResponse?) {
        BusinessApi.instance.hideLoading()
        // LiveData.setValue must be called on the main thread, so these callbacks have to be
        // delivered there.
        viewModel.loadingLiveData.value = false
        // Only a non-null response with errno 0 counts as success. A null response or any other
        // errno clears the info, so observers never keep data from an earlier travel.
        if (response != null && response.errno == 0) {
            viewModel.preCancelTravelInfoLiveData.value = response.data
        } else {
            viewModel.preCancelTravelInfoLiveData.value = null
            viewModel.showErrorMessage(response?.errmsg)
        }
    }

    /**
     * A failed request ends like a rejected answer: loading off, info cleared, and errmsg toasted
     * when the error response carries one.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        BusinessApi.instance.hideLoading()
        viewModel.loadingLiveData.value = false
        viewModel.preCancelTravelInfoLiveData.value = null
        viewModel.showErrorMessage(response?.errmsg)
    }
}
