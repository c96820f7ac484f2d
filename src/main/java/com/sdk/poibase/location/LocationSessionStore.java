/*
 * Has no fields, and getSessionList returns a constant, so every request carries the same value.
 */
package com.sdk.poibase.location;

/**
 * The user's location session list, sent with start-point requests: nothing here records one, so it stays empty.
 */
public class LocationSessionStore {
    public static String getSessionList() {
        return "";
    }
}
