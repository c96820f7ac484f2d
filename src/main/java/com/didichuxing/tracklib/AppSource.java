/*
 * Names the host app that the tracker runs inside.
 */
package com.didichuxing.tracklib;

/**
 * The app the tracker runs in.
 */
public enum AppSource {
    DIDI_DRIVER,
    DIDI_HITCHHIKING
}
