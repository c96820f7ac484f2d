/*
 * Groups calendar event data. As a data class the event gets value equality, hashCode and copy.
 */
package com.didi.sdk.business.core.home.util

object CalendarUtil {
    /** A calendar event: times in ms, reminder minutes before the start. */
    data class CalendarEvent(
        val id: String,
        val title: String,
        val startMs: Long,
        val endMs: Long,
        val remindMinutes: Int
    )
}
