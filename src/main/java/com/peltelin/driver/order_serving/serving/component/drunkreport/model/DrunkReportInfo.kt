/*
 * Gson model of the dGetDrunkReportInfo answer. data is null when the body has none, and
 * questionId, which report later sends back, may be null too.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The drunk-passenger question for an order waiting for its passenger. */
class DrunkReportInfo : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data(
        @SerializedName("question_id")
        val questionId: String?
    ) : Serializable
}
