/*
 * Forwards each business event and its params unchanged to OmegaSDK.trackEvent, a null map or null
 * values included.
 */
package com.didi.sdk.business.api

import com.didichuxing.omega.sdk.init.OmegaSDK

/** Business events, handed to the analytics SDK. */
object EventTracker {

    @JvmStatic
    fun getInstance(): EventTracker = this

    fun trackEvent(eventId: String, params: Map<String, Any?>?) {
        OmegaSDK.trackEvent(eventId, params)
    }
}
