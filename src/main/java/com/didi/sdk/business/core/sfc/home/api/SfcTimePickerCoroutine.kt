/*
 * Builds and sends the time-picker request. It carries the current city id from LocationProvider
 * and, when it is non-empty, the order id, then passes the request with the given callback to the
 * shared NetRequestClient.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.core.sfc.home.model.SFCTimePickerResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetRequestClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.tools.utils.StringUtil

internal class SfcTimePickerCoroutine(
    private val oid: String,
    private val callback: NetCallback<SFCTimePickerResponse>
) {
    suspend operator fun invoke(): Any? {
        val params = mutableMapOf<String, Any?>()
        // An empty oid is left out of the params entirely rather than sent as an empty value.
        if (!StringUtil.isEmpty(oid)) {
            params["oid"] = oid
        }
        val request = NetRequest.Builder()
            .setApi("dGetSfcTimePicker")
            .setUrl(ApiConfig.getInstance().getTimePickerUrl())
            .addParam("city_id", LocationProvider.getInstance().getCityId())
            .addParams(params)
            .build()
        // Returns send's result unchanged, typed only as Any?.
        return NetRequestClient.getInstance().send(request, callback)
    }
}
