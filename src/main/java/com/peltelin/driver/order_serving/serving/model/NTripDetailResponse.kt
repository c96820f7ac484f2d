/*
 * Gson model of the trip detail. Only the evaluation part is mapped, and both data and
 * evaluateInfo stay null when the body lacks them.
 */
package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo

/** The trip's detail as the trip-end page reads it. */
class NTripDetailResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("evaluate_info")
        var evaluateInfo: EvaluateInfo? = null
    }
}
