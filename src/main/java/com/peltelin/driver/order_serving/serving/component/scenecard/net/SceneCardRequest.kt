/*
 * Builds a POST request to the dGetSceneCard API on the configured base host. The request carries
 * the order id and the current city id, and is handed with the caller's callback to the shared
 * NetRequestClient. Results reach the caller only through that callback.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.net

import com.didi.sdk.business.api.CityManager
import com.didi.sdk.business.api.ServerConfig
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestClient
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse

// 场景卡片请求类
class SceneCardRequest {

    // 获取场景卡片信息
    fun getSceneCard(
        orderId: String?,
        callback: NetRequestCallback<SceneCardResponse?>
    ): Any? {
        // orderId may be null and is passed to addParam as it is.
        val request = NetRequest.Builder()
            .setHost(ServerConfig.getInstance().baseUrl)
            .setApi("dGetSceneCard")
            .setMethod(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("oid", orderId)
            .addParam("city_id", CityManager.instance.cityId)
            .build()

        // Returns whatever send yields without changing it. SceneCardPresenter discards this
        // value.
        return NetRequestClient.getInstance().send(request, callback)
    }
}
