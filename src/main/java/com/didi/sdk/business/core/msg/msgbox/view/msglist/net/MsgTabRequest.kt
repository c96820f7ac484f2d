/*
 * Loads one page of a message tab and hands the result to the one stored callback. The wrapper
 * reads that field when the answer arrives, so setCallback should come before requestList. A later
 * setCallback also redirects answers to requests already in flight.
 */
package com.didi.sdk.business.core.msg.msgbox.view.msglist.net

import com.didi.sdk.business.core.msg.api.impl.MsgApi
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestClient

/** Loads a page of a message tab from the config's data source, else from the server; answers on the main thread. */
class MsgTabRequest {

    interface Callback {
        fun onReceiveResponse(result: PagerInfo?)
        fun onReceiveError()
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun requestList(tabType: Int, pageNumber: Int) {
        val requestCallback = object : NetRequestCallback<PagerInfo?> {
            override fun onReceiveResponse(requestId: String?, response: PagerInfo?) {
                callback?.onReceiveResponse(response)
            }

            override fun onReceiveError(requestId: String?, error: BaseNetResponse?) {
                callback?.onReceiveError()
            }
        }
        val msgData = MsgApi.instance.config?.msgData
        // Once the config has a data source, no network request is sent. The data source gets the
        // same callback wrapper and page size.
        if (msgData != null) {
            msgData.createData(tabType, pageNumber, PAGE_SIZE, requestCallback)
            return
        }
        val request = NetRequest.Builder()
            .setApi("dGetMsgList")
            .addParam("tab_type", tabType)
            .addParam("page_no", pageNumber)
            .addParam("page_size", PAGE_SIZE)
            .build()
        NetRequestClient.getInstance().send(request, requestCallback)
    }

    companion object {
        /**
         * Every page asks for ten messages, from the data source or the server.
         */
        const val PAGE_SIZE = 10
    }
}
