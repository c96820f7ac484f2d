/*
 * Every field defaults to null, so partial data still builds and readers must null-check each
 * value.
 */
package com.didi.sdk.business.core.assistantwindow.api.model

/** The server's order-boom config: boom ranges in server seconds, and how early (s) "coming" starts. */
data class OrderBoomConf(val timeOffset: Long? = null, val boomRanges: List<BoomRange>? = null) {
    data class BoomRange(val startTime: Long? = null, val endTime: Long? = null)
}
