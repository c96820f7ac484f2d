/*
 * Tracker helpers: trimming a queue of records by age, and opening the tracker's private
 * preferences file.
 */
package com.didichuxing.tracklib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.tracklib.hundredelevengvayvb.TrackerConstants;
import com.didichuxing.tracklib.model.TrackRecord;

import java.util.Queue;

public final class Utils {

    private Utils() {
    }

    /**
     * Drops the oldest records until every one left lies within window ms of the newest.
     */
    public static <T extends TrackRecord> void trimByTime(Queue<T> queue, long window) {
        // Every record is scanned for the newest timestamp; an empty queue leaves Long.MIN_VALUE,
        // and nothing is dropped.
        long newest = Long.MIN_VALUE;
        for (T record : queue) {
            newest = Math.max(newest, record.getTimeStamp());
        }
        T head;
        // Stops at the first head inside the window: stamps 100, 250, 300 with window 100 drop 100
        // (300-100=200) and keep 250 (300-250=50).
        while ((head = queue.peek()) != null && newest - head.getTimeStamp() > window) {
            queue.poll();
        }
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(TrackerConstants.StorageNames.MMKV_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor editor(Context context) {
        return prefs(context).edit();
    }
}
