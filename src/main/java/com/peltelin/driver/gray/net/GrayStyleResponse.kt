/*
 * Gson model of the home-style answer; data stays null when the body has no data object.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Answer of getIndexGrayStyle: data.gray_style 1 asks for the grey home style. */
class GrayStyleResponse : BaseNetResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data(
        @SerializedName("gray_style")
        val grayStyle: Int
    ) {
        /**
         * Only exactly 1 means grey; 0, 2 or any other value gives false.
         */
        fun isGrayStyle() = grayStyle == 1
    }
}
