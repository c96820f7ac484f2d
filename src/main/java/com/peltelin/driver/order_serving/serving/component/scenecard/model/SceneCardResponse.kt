/*
 * Holds the parsed card response. Gson reads the "data" key, and its right_card entry becomes
 * rightCard.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SceneCardResponse : BaseNetResponse() {

    /**
     * Stays null when the response has no data key.
     */
    @SerializedName("data")
    var data: Data? = null

    class Data(
        // 右侧卡片
        @SerializedName("right_card")
        val rightCard: RightCard?
    ) : Serializable
}
