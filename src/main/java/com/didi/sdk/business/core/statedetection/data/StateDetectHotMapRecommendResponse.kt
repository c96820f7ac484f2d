/*
 * Gson model of the hot-map recommendation card: an icon URL, a title, and a list of places, each
 * with its navigation info.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.business.api.MapServiceProvider
import com.google.gson.annotations.SerializedName

/** The hot-map recommendation card of the state-detection page. */
class StateDetectHotMapRecommendResponse(val data: RecommendData?) {

    class RecommendData(
        @SerializedName("icon_url") val iconUrl: String?,
        val title: String?,
        @SerializedName("hot_map_list") val hotMapList: List<RecommendItem>?,
    ) {
        /** One recommended place; [showDivider] is set by the card for every row but the last. */
        class RecommendItem(val title: String?, val navInfo: MapServiceProvider.NavInfo?) {
            @Transient
            var showDivider: Boolean = false
        }
    }
}
