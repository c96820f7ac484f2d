/*
 * Reports hot-map clicks through EventTracker.
 */
package com.didi.sdk.business.core.hotmap

import com.didi.sdk.business.api.EventTracker

/** Hot-map events. */
object HotMapTracker {

    /** The tags of a recommendation whose navigation was clicked. */
    fun trackTags(tags: List<String>?) {
        // Tags are joined with commas, and a null list sends an empty string: tags a and b give
        // "a,b".
        EventTracker.getInstance().trackEvent("hh_hotmap_reward_recommend_navi_ck", mapOf("tags" to tags?.joinToString(",").orEmpty()))
    }
}
