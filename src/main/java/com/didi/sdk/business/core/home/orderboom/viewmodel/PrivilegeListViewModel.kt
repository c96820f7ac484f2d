/*
 * Fetches a privilege list for a given date and range through OrderBoomBiz and publishes the
 * response's data to observers as LiveData. Callers invoke requestPrivilegeList and observe
 * privilegeData. Every outcome writes a value, including invalid input, and null means there is
 * nothing to show.
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtil

import kotlinx.coroutines.launch

class PrivilegeListViewModel : ViewModel() {

    private val orderBoomBiz = OrderBoomBiz()

    private val _privilegeData = MutableLiveData<PrivilegeListResponse.PrivilegeData?>()
    val privilegeData: LiveData<PrivilegeListResponse.PrivilegeData?> = _privilegeData

    /**
     * 请求特权列表接口
     */
    fun requestPrivilegeList(boomDate: String, boomRange: String) {
        // If either argument is empty, the request is skipped and null is published at once, so
        // observers are cleared instead of keeping earlier data.
        if (StringUtil.isEmpty(boomDate) ||
            StringUtil.isEmpty(boomRange)
        ) {
            _privilegeData.value = null
            return
        }

        viewModelScope.launch {
            orderBoomBiz.requestPrivilegeList(
                boomDate,
                boomRange,
                object : NetRequestCallback<PrivilegeListResponse> {
                    override fun onReceiveResponse(id: String?, result: PrivilegeListResponse?) {
                        // A null response and a response with null data both publish null, the
                        // same as an error.
                        _privilegeData.value = result?.getData()
                    }

                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        _privilegeData.value = null
                    }
                }
            )
        }
    }
}
