/*
 * isOpen is true only for is_open 1. A missing key keeps the default 0, which reads as off.
 */
package com.didi.sdk.business.core.modesettings.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A mode-settings switch as the server sends it. */
open class Switch : Serializable {
    @SerializedName("is_open")
    var open: Int = 0

    fun isOpen(): Boolean = open == 1
}
