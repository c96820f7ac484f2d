package com.didi.sdk.business.core.home.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestClient
import com.didi.sdk.foundation.net.NetRequestCallback

/** The home page's order actions: submits a hook's request, and asks the home page to refresh. */
class HomeOrderApi private constructor() {
    private val _refreshLiveData = MutableLiveData<Long>()

    /** Changes at each refresh(); the home page observes it and reloads. */
    val refreshLiveData: LiveData<Long> = _refreshLiveData

    fun submit(requestData: HookInfoBoom.RequestData?, callback: (Boolean) -> Unit) {
        val request = NetRequest.Builder().setApi(requestData?.api)
            .addParams(requestData?.params).addParams(CommonParams.instance.getParams()).build()
        NetRequestClient.getInstance().send(request, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(requestId: String?, response: BaseNetResponse?) =
                callback(response?.errno == 0)

            override fun onReceiveError(requestId: String?, error: BaseNetResponse?) = callback(false)
        })
    }

    fun refresh() {
        _refreshLiveData.value = System.currentTimeMillis()
    }

    companion object {
        private val INSTANCE = HomeOrderApi()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
