/*
 * Sends the hot-map card's exposure and click events through EventTracker, each under a fixed
 * event name with null parameters.
 */
package com.didi.sdk.business.core.statedetection.track

import com.didi.sdk.business.api.EventTracker

/** State-detection page events. */
object StateDetectionTrack {

    /** The hot-map recommendation card. */
    object ViewHolder {
        fun trackExpose() = EventTracker.getInstance().trackEvent("hh_state_detection_hotmap_card_sw", null)

        fun trackClick() = EventTracker.getInstance().trackEvent("hh_state_detection_hotmap_card_ck", null)
    }
}
