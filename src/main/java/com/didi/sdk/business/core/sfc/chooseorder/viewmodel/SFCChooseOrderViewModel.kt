/*
 * Holds the choose-order page's observable state and starts its two requests. Each load turns
 * loading on first and then runs its request object inside viewModelScope. Callbacks such as
 * PreCancelTravelInfoCallback write results back into these LiveData fields and call
 * showErrorMessage on failure.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.LoadingManager
import kotlinx.coroutines.launch
import com.didi.sdk.business.core.sfc.chooseorder.model.PreCancelTravelInfoResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import android.widget.Toast
import com.didi.sdk.business.api.AppContextHolder

/** The choose-order page's state: loading, the page data, the pre-cancel info; errors show as a toast. */
class SFCChooseOrderViewModel : ViewModel() {
    /**
     * One flag is shared by both loads; whichever load starts sets it true.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    val chooseOrderLiveData = MutableLiveData<SFCChooseOrderResponse.Data?>()
    /**
     * Null until the first answer arrives, and set back to null after a failed or rejected
     * pre-cancel request.
     */
    val preCancelTravelInfoLiveData = MutableLiveData<PreCancelTravelInfoResponse.Data?>()

    /** Shows loading and asks for the travel's choose-order page; the callback hides it. */
    fun loadChooseOrderPage(travelId: String) {
        showLoading()
        // Because it runs in viewModelScope, the coroutine is cancelled when the view model is
        // cleared.
        viewModelScope.launch { ChooseOrderPageCoroutine(travelId, this@SFCChooseOrderViewModel)() }
    }

    /**
     * Shows loading and asks for the travel's pre-cancel info. The answer is expected in
     * preCancelTravelInfoLiveData.
     */
    fun loadPreCancelTravelInfo(travelId: String) {
        showLoading()
        viewModelScope.launch { PreCancelTravelInfoCoroutine(travelId, this@SFCChooseOrderViewModel)() }
    }

    /**
     * Turns on the app-wide loading indicator and the flag observers watch. It sets
     * LiveData.value, so it must run on the main thread.
     */
    private fun showLoading() {
        LoadingManager.getInstance().showLoading()
        loadingLiveData.value = true
    }

    fun showErrorMessage(message: String?) {
        // A null or empty message shows nothing, so an error without errmsg stays silent.
        if (!message.isNullOrEmpty()) Toast.makeText(AppContextHolder.getInstance().appContext, message, Toast.LENGTH_SHORT).show()
    }
}
