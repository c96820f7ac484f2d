/*
 * Gson model whose payload sits under data. SerializedName maps the snake_case keys to the
 * camelCase fields.
 */
package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** dOrderBoom: the boom chart of the city. */
class PrivilegeChartResponse : BaseNetResponse() {
    var data: PrivilegeChartData? = null

    class PrivilegeChartData {
        /**
         * title carries no SerializedName, so Gson reads it from the key of the same name.
         */
        var title: String? = null

        @SerializedName("boom_date")
        var boomDate: String? = null

        @SerializedName("boom_ranges")
        var boomRanges: List<String>? = null
    }
}
