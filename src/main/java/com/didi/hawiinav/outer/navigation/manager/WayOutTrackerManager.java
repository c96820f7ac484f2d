/*
 * Measures the time between start and end and reports it as one Omega event, along with the yaw
 * index, the caller's status, the success flag and the error code. start stores the index and the
 * trigger time, and end stamps the receive time and takes the difference. If end runs with no
 * earlier start, triggerTime is 0 and diff_time equals the receive time.
 */
package com.didi.hawiinav.outer.navigation.manager;

import com.didi.hawaii.utils.HWSystem;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

public class WayOutTrackerManager {
    private static final String TAG = "WayOutTrackerManager";
    public static final String EVENT_NAME = "pub_map_navi_yaw_drawroute_bt";

    private int index;
    private long triggerTime;
    private long receiveTime;
    private long diffTime;

    public WayOutTrackerManager() {

    }

    public void start(int yawIndex) {
        index=yawIndex;
        triggerTime= HWSystem.currentTime();
    }

    public void end(String status,boolean ifSuccessDrawRoute,String errorCode) {
        receiveTime= HWSystem.currentTime();
        diffTime=receiveTime-triggerTime;

        track(status,ifSuccessDrawRoute,errorCode);
    }


    private void track(String status, boolean ifSuccessDrawRoute, String errorCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("idx", index);
        params.put("routid", status);
        params.put("trigger_time", triggerTime);
        params.put("receive_time", receiveTime);
        params.put("diff_time", diffTime);
        // The boolean is sent as 1 or 0.
        params.put("result", ifSuccessDrawRoute ? 1 : 0);
        params.put("code", errorCode);

        Omega.trackEvent(EVENT_NAME, params);
    }

}
