/*
 * Gson fills both fields by these keys. When errno is absent, it keeps its initial 0.
 */
package com.didi.sdk.foundation.net

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The fields every server answer carries: errno 0 is success. */
open class BaseNetResponse : Serializable {

    @SerializedName("errno")
    var errno: Int = 0

    @SerializedName("errmsg")
    var errmsg: String? = null
}
