package com.sdk.poibase.location;

/**
 * The user's location session list, sent with start-point requests.
 */
public class LocationSessionStore {
    private static volatile String sessionList = "";

    public static String getSessionList() {
        return sessionList;
    }

    public static void setSessionList(String list) {
        sessionList = list;
    }
}
