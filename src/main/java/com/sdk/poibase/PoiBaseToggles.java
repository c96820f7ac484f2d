/*
 * Queries the named remote toggle on every call and reports whether it allows.
 */
package com.sdk.poibase;

/**
 * Remote switches of the POI requests.
 */
public class PoiBaseToggles {
    public static boolean isUserLocSessionEnabled() {
        return com.didichuxing.apollo.sdk.Apollo.getToggle("map_user_loc_session_enable").allow();
    }
}
