/*
 * Builds and sends the order-list request. Each call reads the current city id, latitude and
 * longitude from LocationProvider, adds the caller's params after them, and passes the request
 * with the given callback to the shared NetRequestClient.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetRequestClient
import com.didi.sdk.foundation.net.NetRequest

internal class SfcOrderListCoroutine(
    private val params: Map<String, Any?>,
    private val callback: NetCallback<SFCOrderResponse>
) {
    suspend operator fun invoke(): Any? {
        val request = NetRequest.Builder()
            .setApi("dGetSfcOrderList")
            .setUrl(ApiConfig.getInstance().getOrderListUrl())
            .addParam("city_id", LocationProvider.getInstance().getCityId())
            .addParam("lat", LocationProvider.getInstance().getLatitude())
            .addParam("lng", LocationProvider.getInstance().getLongitude())
            .addParams(params)
            .build()
        // Returns whatever send returns, unchanged and typed only as Any?.
        return NetRequestClient.getInstance().send(request, callback)
    }
}
