/*
 * Forwards an event id and its attribute map to the Omega SDK.
 */
package com.didi.speech.res.hundredelevenyiobsancc

import com.didichuxing.omega.sdk.init.OmegaSDK

object SpeechTrackUtil {

    fun trackEvent(eventId: String?, mapTracks: Map<String, Any>) {
        OmegaSDK.trackEvent(eventId, mapTracks)
    }
}
