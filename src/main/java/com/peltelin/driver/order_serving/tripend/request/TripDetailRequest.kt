/*
 * Builds one trip-detail request against the configured base host and hands it, with the caller's
 * callback, to the shared network client. Booleans are sent as 1 or 0, and travel_id is added as
 * given, even when null.
 */
package com.peltelin.driver.order_serving.tripend.request

import com.didi.sdk.business.api.ServerConfig
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestClient
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse

/** Fetches a finished trip's detail; the callback runs on the main thread. */
class TripDetailRequest {

    fun fetchTripDetail(
        orderId: String,
        travelId: String?,
        needEvaluate: Boolean,
        isTravel: Boolean,
        callback: NetRequestCallback<NTripDetailResponse>
    ) {
        // The host is read anew on every call, so a changed base URL applies to the next fetch.
        val request = NetRequest.Builder()
            .setHost(ServerConfig.getInstance().baseUrl)
            .setApi("dGetTripDetail")
            .setThreadType(ThreadType.MAIN)
            .addParam("oid", orderId)
            .addParam("travel_id", travelId)
            .addParam("need_evaluate", if (needEvaluate) 1 else 0)
            .addParam("is_travel", if (isTravel) 1 else 0)
            .build()
        NetRequestClient.getInstance().send(request, callback)
    }
}
