/*
 * Collects time-stamped track records in a concurrent queue. Each incoming record is filtered
 * against the last accepted one, held in latest: it is dropped if it arrives sooner than
 * minInterval after it, or, when dedupe is on, if it carries the same timestamp. An accepted
 * record is appended, the queue is passed with the window to Utils.trimByTime, and the record
 * becomes latest. Readers can copy, drain, or select by timestamp range or by count. latest is
 * left unchanged by clear and drainAll, so filtering keeps comparing against the last accepted
 * record.
 */
package com.didichuxing.tracklib.hundredelevengvayvb;

import com.didichuxing.tracklib.util.TrackLog;
import com.didichuxing.tracklib.util.Utils;
import com.didichuxing.tracklib.model.TrackRecord;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CacheCollection<T extends TrackRecord> {
    private static final String TAG = "CacheCollection";
    private Queue<T> queue = new ConcurrentLinkedQueue<>();
    private long window;
    private T latest;

    private long minInterval = 0;
    /**
     * Defaults to true, which turns off the same-timestamp check in isNotDuplicate.
     */
    private boolean skipDedupe = true;

    public CacheCollection(long window) {
        this(window, true);
    }

    public CacheCollection(long window, boolean skipDedupe) {
        this.window = window;
        this.skipDedupe = skipDedupe;
    }

    public void add(T value) {
        if (null == value) {
            return;
        }

        if (!passesInterval(value)) {
            return;
        }

        if (!isNotDuplicate(value)) {
            return;
        }

        queue.add(value);
        Utils.trimByTime(queue, window);

        latest = value;
    }

    private boolean isNotDuplicate(T value) {
        // A duplicate is only a record whose timestamp equals the last accepted one. With
        // skipDedupe true, or before anything has been accepted, every record passes.
        return skipDedupe || null == latest || value.getTimeStamp() != latest.getTimeStamp();
    }

    private boolean passesInterval(T value) {
        if (minInterval <= 0 || null == latest) {
            return true;
        }

        // Example with minInterval 1000 and latest at 5000: a record at 5400 gives diff 400 and is
        // rejected, and one at 6000 is accepted. One at 4000 gives a negative diff and always
        // passes.
        long diff = value.getTimeStamp() - latest.getTimeStamp();
        return diff <= 0 || diff >= minInterval;
    }

    public void setSkipDedupe(boolean skipDedupe) {
        this.skipDedupe = skipDedupe;
    }

    public List<T> snapshot() {
        return new ArrayList<>(queue);
    }

    public List<T> drainAll() {
        List<T> list = new LinkedList<>();
        T value;
        while (null != (value = queue.poll())) {
            list.add(value);
        }
        return list;
    }

    public void clear() {
        queue.clear();
    }

    public long getWindow() {
        return window;
    }

    public void setWindow(long window) {
        this.window = window;
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public int size() {
        return queue.size();
    }

    public T peek() {
        return queue.peek();
    }

    public void setMinInterval(long ms) {
        this.minInterval = ms;
    }

    public T getLatest() {
        return latest;
    }

    /**
     * Checks the head of the queue, which is the earliest-inserted record. With a timeout of 1000,
     * a head stamped 1000 ms or more before now counts as expired. An empty queue is never
     * expired.
     */
    public boolean isExpired(long timeoutMillis) {
        T item = peek();
        if (null == item) {
            return false;
        }
        long last = item.getTimeStamp();
        return System.currentTimeMillis() - last >= timeoutMillis;
    }

    public List<T> getBetween(long startMillis, long endMillis) {
        TrackLog.log("[CacheCollection] startMillis: " + startMillis + " endMillis: " + endMillis + " size: " + queue.size());
        List<T> list = new LinkedList<>();
        // The range is half-open, [start, end). Non-positive bounds or an empty range return an
        // empty list without scanning.
        if (startMillis <= 0 || endMillis <= 0) {
            return list;
        }
        if (endMillis <= startMillis) {
            return list;
        }

        for (T item : queue) {
            if (item.getTimeStamp() < startMillis || item.getTimeStamp() >= endMillis) {
                continue;
            }
            list.add(item);
        }
        return list;
    }

    public List<T> getLast(int count) {
        List<T> list = new ArrayList<>(count);
        int index = 0;
        // Skips the first size − count records. With size 5 and count 2, limit is 3, so the 4th
        // and 5th are returned. A count above size clamps limit to 0 and returns all records.
        int limit = queue.size() - count;
        if (limit < 0) {
            limit = 0;
        }
        for (T item : queue) {
            index++;
            if (index <= limit) {
                continue;
            }
            list.add(item);
        }
        return list;
    }

    public long getMinInterval() {
        return minInterval;
    }
}
