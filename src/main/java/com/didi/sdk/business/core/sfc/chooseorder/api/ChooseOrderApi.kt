/*
 * Sends the choose-order page and pre-cancel info requests for one travel. Both public calls go
 * through send, which names the api, targets the base URL from ServerConfig and adds the travel id
 * as travel_id. Nothing is returned to the caller: each answer or error reaches only the callback
 * it passed.
 */
package com.didi.sdk.business.core.sfc.chooseorder.api

import com.didi.sdk.business.api.ServerConfig
import com.didi.sdk.business.core.sfc.chooseorder.model.PreCancelTravelInfoResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestClient

/** The choose-order page's requests, by travel id. */
object ChooseOrderApi {

    fun getSfcChooseOrderPage(travelId: String, callback: NetRequestCallback<SFCChooseOrderResponse>) =
        send("dGetSfcChooseOrderPage", travelId, callback)

    fun getPreCancelTravelInfo(travelId: String, callback: NetRequestCallback<PreCancelTravelInfoResponse>) =
        send("dGetSfcPreCancelTravelInfo", travelId, callback)

    /**
     * The request is rebuilt on every call, so a change to the base URL applies from the next
     * request on; travelId is non-null and is sent unchanged.
     */
    private fun <T> send(api: String, travelId: String, callback: NetRequestCallback<T>) {
        val request = NetRequest.Builder().setApi(api).setUrl(ServerConfig.getInstance().baseUrl)
            .addParam("travel_id", travelId).build()
        NetRequestClient.getInstance().send(request, callback)
    }
}
