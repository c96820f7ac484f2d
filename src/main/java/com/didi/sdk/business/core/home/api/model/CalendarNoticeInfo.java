/*
 * An immutable value holder: the constructor sets all five fields and only getters follow, so a
 * notice never changes once built. The times are boxed Long, so any of them may be null, and
 * unboxing a missing one throws a NullPointerException.
 */
package com.didi.sdk.business.core.home.api.model;

import java.io.Serializable;

/** A boom reminder as the server gives it: times in seconds; remindTime is when to remind. */
public class CalendarNoticeInfo implements Serializable {
    private String id;
    private String title;
    private Long startTime;
    private Long duration;
    private Long remindTime;

    public CalendarNoticeInfo(String id, String title, Long startTime, Long duration, Long remindTime) {
        this.id = id;
        this.title = title;
        this.startTime = startTime;
        this.duration = duration;
        this.remindTime = remindTime;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getDuration() {
        return duration;
    }

    public Long getRemindTime() {
        return remindTime;
    }
}
