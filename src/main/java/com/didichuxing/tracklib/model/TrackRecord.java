/*
 * Supplies the timestamp that the time-based trimming in Utils compares.
 */
package com.didichuxing.tracklib.model;

/**
 * A tracked record, stamped with the time it was taken.
 */
public interface TrackRecord {

    long getTimeStamp();
}
