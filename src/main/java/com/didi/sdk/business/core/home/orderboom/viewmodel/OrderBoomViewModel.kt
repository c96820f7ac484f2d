/*
 * Loads privilege chart data for a screen and exposes it as read-only LiveData.
 * requestPrivilegeChart shows the global loading indicator and starts the request inside
 * viewModelScope. Both callback branches hide the indicator and set a value, so observers receive
 * null on an error or when the response carries no data.
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.launch

class OrderBoomViewModel : ViewModel() {
    private val orderBoomBiz = OrderBoomBiz()
    private val _privilegeCharData = MutableLiveData<PrivilegeChartResponse.PrivilegeChartData?>()
    val privilegeCharData: LiveData<PrivilegeChartResponse.PrivilegeChartData?> = _privilegeCharData

    /**
     * Each call shows loading once, and either callback hides it once, so each completed request
     * leaves the indicator balanced.
     */
    fun requestPrivilegeChart() {
        LoadingManager.getInstance().showLoading()
        viewModelScope.launch {
            orderBoomBiz.requestPrivilegeChart(object : NetRequestCallback<PrivilegeChartResponse> {
                override fun onReceiveResponse(id: String?, result: PrivilegeChartResponse?) {
                    LoadingManager.getInstance().hideLoading()
                    _privilegeCharData.value = result?.data
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    LoadingManager.getInstance().hideLoading()
                    _privilegeCharData.value = null
                }
            })
        }
    }

}
