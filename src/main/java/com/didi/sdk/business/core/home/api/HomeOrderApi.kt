/*
 * Gives the home page one shared instance, created when the companion loads. It keeps container
 * listeners and carries a tab's unavailable reason as LiveData for observers. It also turns a
 * hook's request data into a network call whose outcome reaches the caller as a single Boolean.
 */
package com.didi.sdk.business.core.home.api

import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.UnavailableInfo
import java.util.concurrent.CopyOnWriteArraySet
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestClient
import com.didi.sdk.foundation.net.NetRequestCallback

/** The home page's order actions: submits a hook's request, and asks the home page to refresh. */
class HomeOrderApi private constructor() {
    /**
     * Being a set, a listener added twice is kept once.
     */
    private val listeners = CopyOnWriteArraySet<IHomeContainerListener>()

    /** Why a home tab (e.g. carpool) is unavailable; set by the home page from its data. */
    val unavailableLiveData = MutableLiveData<UnavailableInfo?>()

    fun addListener(listener: IHomeContainerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: IHomeContainerListener) {
        listeners.remove(listener)
    }

    /**
     * The request takes its api and params from the hook, then adds the common params. The
     * callback gets true only for a response with errno 0. It gets false for a null response, any
     * other errno, or an error.
     */
    fun submit(requestData: HookInfoBoom.RequestData?, callback: (Boolean) -> Unit) {
        val request = NetRequest.Builder().setApi(requestData?.api)
            .addParams(requestData?.params).addParams(CommonParams.instance.getParams()).build()
        NetRequestClient.getInstance().send(request, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(requestId: String?, response: BaseNetResponse?) =
                callback(response?.errno == 0)

            override fun onReceiveError(requestId: String?, error: BaseNetResponse?) = callback(false)
        })
    }

    /** Asks the home page to reload: no home page here holds a list to reload. */
    fun refresh() {
    }

    companion object {
        private val INSTANCE = HomeOrderApi()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
