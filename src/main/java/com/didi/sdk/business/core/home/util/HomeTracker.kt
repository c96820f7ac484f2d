/*
 * Sends the guide bubble's show and click events through the shared EventTracker, each with no
 * extra parameters.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.EventTracker

/** Events of the home title's message guide bubble. */
object HomeTracker {
    fun trackShow() = EventTracker.getInstance().trackEvent("hh_home_msg_guide_sw", null)

    fun trackClick() = EventTracker.getInstance().trackEvent("hh_home_msg_guide_ck", null)
}
