package com.peltelin.driver.order_serving.serving.component.scenecard.net

import com.didi.sdk.business.api.CityManager
import com.didi.sdk.business.api.ServerConfig
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.net.hundredelevenqknxco
import com.didi.sdk.foundation.net.hundredelevenqmgznm
import com.didi.sdk.foundation.net.hundredelevenyiobsancc
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse

// 场景卡片请求类
class SceneCardRequest {

    // 获取场景卡片信息
    fun getSceneCard(
        orderId: String?,
        callback: hundredelevenyiobsancc<SceneCardResponse?>
    ): Any? {
        // Posts dGetSceneCard with the order id and city id. Callbacks are asked for on the main
        // thread, so they may touch views directly. A null orderId is passed through unchanged.
        val request = hundredelevenqknxco.hundredelevengvayvb_2()
            .hundredelevengvayvb(ServerConfig.getInstance().baseUrl)
            .hundredelevenkhtbi("dGetSceneCard")
            .hundredelevengvayvb(NetRequestType.POST)
            .hundredelevengvayvb(ThreadType.MAIN)
            .hundredelevengvayvb("oid", orderId)
            .hundredelevengvayvb("city_id", CityManager.instance.cityId)
            .hundredelevengvayvb()

        // The returned value is ignored by the presenter.
        return hundredelevenqmgznm.hundredelevengvayvb().hundredelevengvayvb(request, callback)
    }
}
