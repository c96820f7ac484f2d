/*
 * Reads Apollo remote toggles that switch SDK behaviour. They decide whether remote map logging is
 * on, whether the pick_up_session_front toggle allows, and whether the POI database may skip
 * encryption for a given sug or the device model. Each call queries its toggle again, and nothing
 * is cached here.
 */
package com.sdk.poibase;

import android.text.TextUtils;

public class MapSwitch {

    private static final String LOG_ENABLE_SWITCH_KEY = "map_log_enable_switcher_2";


    public static boolean isLogEnabled() {
        try{
            return com.didichuxing.apollo.sdk.Apollo.getToggle(LOG_ENABLE_SWITCH_KEY).allow();
        }catch (IncompatibleClassChangeError e){
            return false;
        }
    }


    /**
     * Unlike isLogEnabled, this catches nothing, so any error from the toggle lookup propagates to
     * the caller.
     */
    public static boolean isPickUpSessionFront() {
        return com.didichuxing.apollo.sdk.Apollo.getToggle("pick_up_session_front").allow();

    }

    /**
     * Returns false when the toggle is off or has no parameters. Plan 0 matches sug against "uid",
     * plan 1 matches the device model against "model_type", plan 2 needs both, and any other plan
     * returns false.
     */
    public static boolean isNoEncryptAllowed(String sug) {
        com.didichuxing.apollo.sdk.IToggle apolloToggle = com.didichuxing.apollo.sdk.Apollo.getToggle("map_poi_database_no_encrypt");

        if (!apolloToggle.allow() || apolloToggle.getExperiment() == null) {
            return false;
        }

        String uidConfig = apolloToggle.getExperiment().getParam("uid", "");
        String modelConfig = apolloToggle.getExperiment().getParam("model_type", "");
        // A missing plan parameter defaults to 0, which is the uid-only check.
        int plan = apolloToggle.getExperiment().getParam("plan", 0);

        if(plan ==  0) {
            // Matching is substring containment, so any part of the configured string passes. For
            // example, sug "23" matches uid config "123,456".
            if (!TextUtils.isEmpty(sug) && uidConfig.contains(sug)) {
                return true;
            }
        } else if (plan == 1){
            String model = com.didichuxing.security.safecollector.WsgSecInfo.model();
            if (!TextUtils.isEmpty(model) && modelConfig.contains(model)) {
                return true;
            }
        } else if (plan == 2 ) {
            String model = com.didichuxing.security.safecollector.WsgSecInfo.model();
            if (!TextUtils.isEmpty(sug) && !TextUtils.isEmpty(model) && uidConfig.contains(sug) && modelConfig.contains(model)) {
                return true;
            }
        }

        return false;
    }
}
