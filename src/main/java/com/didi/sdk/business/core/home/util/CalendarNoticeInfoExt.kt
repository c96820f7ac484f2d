/*
 * Converts a calendar notice into a calendar event, returning null unless title, start, duration
 * and remind time are all present.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.tools.utils.StringUtil

// 秒转毫秒，提醒时间换算为提前的分钟数
fun CalendarNoticeInfo?.toCalendarEvent(): CalendarUtil.CalendarEvent? {
    if (StringUtil.isEmpty(this?.getTitle()) || this?.getStartTime() == null
        || this.getDuration() == null || this.getRemindTime() == null) {
        return null
    }
    // Example: start 3600, duration 1800 and remind 3000 give a start of 3600000 ms, an end of
    // 5400000 ms and (3600-3000)/60 = 10 minutes.
    return CalendarUtil.CalendarEvent(
        this.getId() ?: "",
        this.getTitle() ?: "",
        this.getStartTime()!! * 1000,
        (this.getStartTime()!! + this.getDuration()!!) * 1000,
        ((this.getStartTime()!! - this.getRemindTime()!!) / 60).toInt()
    )
}
