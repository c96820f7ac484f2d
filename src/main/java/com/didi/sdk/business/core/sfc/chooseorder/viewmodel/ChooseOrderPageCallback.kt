/*
 * Maps the choose-order page response onto the view model: both paths hide the loading indicator
 * and clear the loading flag, then success publishes the data while failure publishes null and
 * shows the error message.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class ChooseOrderPageCallback(private val viewModel: SFCChooseOrderViewModel) :
    NetRequestCallback<SFCChooseOrderResponse> {

    override fun onReceiveResponse(id: String?, response: SFCChooseOrderResponse?) {
        BusinessApi.instance.hideLoading()
        viewModel.loadingLiveData.value = false
        // Only a non-null response with errno 0 counts as success; a null response reaches
        // showErrorMessage with a null message.
        if (null != response && response.errno==0) {
            viewModel.chooseOrderLiveData.value = response.data
        } else {
            viewModel.chooseOrderLiveData.value = null
            viewModel.showErrorMessage(response?.errmsg)
        }

    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        BusinessApi.instance.hideLoading()
        viewModel.loadingLiveData.value = false
        viewModel.chooseOrderLiveData.value = null
        viewModel.showErrorMessage(response?.errmsg)
    }
}
