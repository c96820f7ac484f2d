package com.sdk.poibase;

import android.text.TextUtils;

/**
 * Reads remote feature toggles.
 */
public class MapSwitch {

    private static final String LOG_ENABLE_SWITCH_KEY = "map_log_enable_switcher_2";


    /**
     * Falls back to false when the toggle library does not match at runtime, so logging never
     * crashes the caller.
     */
    public static boolean isLogEnabled() {
        try{
            return com.didichuxing.apollo.sdk.hundredelevengvayvb_2.hundredelevengvayvb(LOG_ENABLE_SWITCH_KEY).hundredelevenkhtbi();
        }catch (IncompatibleClassChangeError e){
            return false;
        }
    }


    /**
     * Unlike isLogEnabled, an IncompatibleClassChangeError here reaches the caller.
     */
    public static boolean isPickUpSessionFront() {
        return com.didichuxing.apollo.sdk.hundredelevengvayvb_2.hundredelevengvayvb("pick_up_session_front").hundredelevenkhtbi();

    }

    /**
     * Returns false when the toggle is off or has no parameters. Plan 0 matches sug against "uid",
     * plan 1 matches the collector id against "model_type", plan 2 needs both, and any other plan
     * returns false.
     */
    public static boolean isNoEncryptAllowed(String sug) {
        com.didichuxing.apollo.sdk.hundredelevenrjzbv apolloToggle = com.didichuxing.apollo.sdk.hundredelevengvayvb_2.hundredelevengvayvb("map_poi_database_no_encrypt");

        if (!apolloToggle.hundredelevenkhtbi() || apolloToggle.hundredelevenqknxco() == null) {
            return false;
        }

        String uidConfig = (String) apolloToggle.hundredelevenqknxco().hundredelevengvayvb("uid", (Object) "");
        String modelConfig = (String) apolloToggle.hundredelevenqknxco().hundredelevengvayvb("model_type", (Object) "");
        int plan = (Integer) apolloToggle.hundredelevenqknxco().hundredelevengvayvb("plan", (Object) Integer.valueOf(0));

        if(plan ==  0) {
            // contains is a substring test, so sug "12" matches a uid config of "1234".
            if (!TextUtils.isEmpty(sug) && uidConfig.contains(sug)) {
                return true;
            }
        } else if (plan == 1){
            String SafeId = com.didichuxing.security.safecollector.hundredelevenlihwpaphw.hundredelevenscityg();
            if (!TextUtils.isEmpty(SafeId) && modelConfig.contains(SafeId)) {
                return true;
            }
        } else if (plan == 2 ) {
            String SafeId = com.didichuxing.security.safecollector.hundredelevenlihwpaphw.hundredelevenscityg();
            if (!TextUtils.isEmpty(sug) && !TextUtils.isEmpty(SafeId) && uidConfig.contains(sug) && modelConfig.contains(SafeId)) {
                return true;
            }
        }

        return false;
    }
}
