/*
 * Gson model of the dDrunkReport answer. Its Data has no fields, so callers can go only by the
 * base response's status.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to a drunk-passenger report. */
class DrunkReportResult : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data : Serializable
}
