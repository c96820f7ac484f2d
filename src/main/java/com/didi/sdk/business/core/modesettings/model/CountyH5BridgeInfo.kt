/*
 * Serializable Gson wrapper holding the chosen county info from county_order_info, null when
 * absent.
 */
package com.didi.sdk.business.core.modesettings.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CountyH5BridgeInfo(
    @SerializedName(value = "county_order_info") val chooseCountyInfo: CountyOrder.ChooseCountyInfo?
): Serializable {
}
