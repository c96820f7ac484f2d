/*
 * Sends three server requests, a chart, a privilege list and a notice sign-up, from suspend
 * functions that move to the IO dispatcher before building and sending. Each request carries its
 * method name, its own parameters, the current city id and the shared common parameters. None of
 * the functions returns data: results reach the caller only through the callback it passes in,
 * which is then handed to the shared NetRequestClient.
 */
package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.api.CityManager
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.PushSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderBoomBiz {

    /**
     * Takes no date or range, so only the city id and common parameters shape this query.
     */
    suspend fun requestPrivilegeChart(callback: NetRequestCallback<PrivilegeChartResponse>) {
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder().setMethod("dOrderBoom")
                .addParam("city_id", CityManager.instance.cityId).addParams(CommonParams.instance.getParams())
                .build()

            // The callback goes straight to the client, so the caller must handle success and
            // failure there.
            NetRequestClient.getInstance().send(request, callback)
        }
    }

    /**
     * boomDate and boomRange are sent unchanged as boom_date and boom_range, with no check for
     * empty strings.
     */
    suspend fun requestPrivilegeList(boomDate:String, boomRange:String, callback: NetRequestCallback<PrivilegeListResponse>) {
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder().setMethod("dOrderBoomPrivilege")
                .addParam("boom_date", boomDate)
                .addParam("boom_range", boomRange)
                .addParam("city_id", CityManager.instance.cityId)
                .addParams(CommonParams.instance.getParams())
                .build()

            NetRequestClient.getInstance().send(request, callback)
        }
    }

    suspend fun requestAddNotice(boomDate:String, boomRange:String, callback: NetRequestCallback<BaseNetResponse>) {
        withContext(Dispatchers.IO) {
            // The push permission is read when the call is made and sent as an integer, for
            // example 1 when outside pushes are allowed.
            val switch = if (PushSwitch.instance.isAllowOutPush()) 1 else 0

            val request = NetRequest.Builder().setMethod("dOrderBoomNotice")
                .addParam("is_allow_out_push", switch)
                .addParam("boom_date", boomDate)
                .addParam("boom_range", boomRange)
                .addParam("city_id", CityManager.instance.cityId)
                .addParams(CommonParams.instance.getParams())
                .build()

            // The notice response is read as BaseNetResponse, so the callback gets no model
            // specific to this request.
            NetRequestClient.getInstance().send(request, callback)
        }
    }
}
