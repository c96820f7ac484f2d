/*
 * Collects one-shot timestamps and values that describe how a map screen comes up, from launch
 * type and map creation through location, pickup-pin requests and annotation updates. Everything
 * goes into a single attribute map owned by a process-wide singleton. Each recorder writes only
 * when its key is absent, so the earliest reading wins. setAnnotationUpdate triggers reportEvent,
 * which fills missing time keys with -1 and sends the map once as the "map_element_show_time"
 * Omega event. clear resets the map and the sent flag for a new cycle, and all instance methods
 * synchronize on the singleton.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapTimeTracker {

    /**
     * The single shared tracker, created on the first call to getInstance.
     */
    private static MapTimeTracker instance;

    /**
     * Attribute keys for the event. LAUNCH_TYPE_COLD and LAUNCH_TYPE_HOT are values, not keys.
     */
    public static final String PIN_RESULT_LNG1_KEY = "pin_result_lng1";
    public static final String LOC_FIRST_SHOW_LNG_KEY = "loc_first_show_lng";
    public static final String LAUNCH_TYPE_COLD = "cold";
    public static final String LOC_FIRST_SHOW_LAT_KEY = "loc_first_show_lat";
    public static final String INTERNAL_MAP_INITIALIZED_TIME_KEY = "internal_map_initialized_time";
    public static final String PIN_REQUEST_LNG_KEY = "pin_request_lng";
    public static final String MAP_VENDOR_KEY = "map_vendor";
    public static final String PIN_REQUEST_TIME_KEY = "pin_request_time";
    public static final String PIN_RESPONSE_TIME_KEY = "pin_response_time";
    public static final String MAPVIEW_ADJUST_END_TIME_KEY = "mapview_adjust_end_time";
    public static final String MAPVIEW_ADJUST_COUNT_KEY = "mapview_adjust_count";
    public static final String APP_LAUNCH_TYPE_TIME_KEY = "app_launch_time";
    public static final String LOC_START_TIME_KEY = "loc_start_time";
    public static final String PIN_RESULT_LAT3_KEY = "pin_result_lat3";
    public static final String LOCATIONPOI_RESPONSE_CODE_KEY = "locationpoi_response_code";
    public static final String SPLASH_START_TIME_KEY = "splash_start_time";
    public static final String LOC_FIRST_SHOW_TIME_KEY = "loc_first_show_time";
    public static final String LOCATIONPOI_RESPONSE_TIME_KEY = "locationpoi_response_time";
    public static final String BUBBLE_ETA_SHOW_TIME_KEY = "bubble_eta_show_time";
    public static final String ANNOTATION_UPDATE_LNG_KEY = "annotation_update_lng";
    public static final String ANNOTATION_UPDATE_TIME_KEY = "annotation_update_time";
    public static final String LOC_FIRST_ERR_TIME_KEY = "loc_first_err_time";
    public static final String PIN_REQUEST_LAT_KEY = "pin_request_lat";
    public static final String MAP_CREATE_TIME_KEY = "map_create_time";
    public static final String BUBBLE_ETA_SHOW_CONTENT_KEY = "bubble_eta_show_content";
    public static final String LAUNCH_TYPE_HOT = "hot";
    public static final String MAINACTIVITY_CREATE_TIME_KEY = "mainactivity_create_time";
    public static final String LOC_FIRST_CALLBACK_TIME_KEY = "loc_first_callback_time";
    public static final String PIN_RESULT_LAT2_KEY = "pin_result_lat2";
    public static final String MAP_SHOW_TIME_KEY = "map_show_time";
    public static final String PIN_RESULT_LNG2_KEY = "pin_result_lng2";
    public static final String MAP_INITIALIZE_TIME_KEY = "map_initialize_time";
    public static final String ADD_PRODUCTID_TIME_KEY = "add_productid_time";
    public static final String APP_LAUNCH_TYPE_KEY = "app_launch_type";
    public static final String PRODUCTID_KEY = "productid";
    public static final String PIN_RESPONSE_LAT_KEY = "pin_response_lat";
    public static final String PIN_RESULT_LAT1_KEY = "pin_result_lat1";
    public static final String BUBBLE_SHOW_TIME_KEY = "bubble_show_time";
    public static final String PIN_RESPONSE_LNG_KEY = "pin_response_lng";
    public static final String LOCATIONPOI_REQUEST_TIME_KEY = "locationpoi_request_time";
    public static final String LOC_FIRST_ERR_CODE_KEY = "loc_first_err_code";
    public static final String PIN_RESULT_LNG3_KEY = "pin_result_lng3";
    public static final String MAPFRAGMENT_CREATE_TIME_KEY = "mapfragment_create_time";
    public static final String MAINACTIVITY_ONSTART_TIME_KEY = "mainactivity_onstart_time";
    public static final String PIN_RESPONSE_STATE_KEY = "pin_response_state";
    public static final String ANNOTATION_UPDATE_LAT_KEY = "annotation_update_lat";

    private MapTimeTracker() {
    }

    /**
     * Being static synchronized locks the class, so two first callers cannot create two trackers.
     */
    public synchronized static MapTimeTracker getInstance() {
        if (instance == null) {
            instance = new MapTimeTracker();
        }
        return instance;
    }



    /**
     * Set once the event has been sent, and blocks further sends until clear.
     */
    private boolean reported = false;

    /**
     * Keys are the *_KEY constants or any name passed to recordTime. Values are boxed Long,
     * Integer or Double depending on the setter, and the -1 defaults are Integer.
     */
    private Map<String, Object> attributes = new HashMap<>();

    /**
     * Stamps wall-clock milliseconds under an arbitrary name and logs it at info level through
     * MapLog. The stamp is stored only if the name has not been recorded before.
     */
    public synchronized void recordTime(String name) {
        long time = System.currentTimeMillis();
        MapLog.info("Track", "%s=%s", name, time);
        if (!attributes.containsKey(name)) {
            attributes.put(name, time);
        }
    }

    public synchronized void ensureMap() {
        if (attributes == null) {
            return;
        }
    }

    /**
     * The launch type and the moment it was set are stored together. Later calls are ignored until
     * clear.
     */
    public synchronized void setAppLaunchType(String launchType) {
        if (attributes.get(APP_LAUNCH_TYPE_KEY) == null) {
            attributes.put(APP_LAUNCH_TYPE_KEY, launchType);
            attributes.put(APP_LAUNCH_TYPE_TIME_KEY, System.currentTimeMillis());
        }
    }

    public synchronized void markMapCreate() {
        if (attributes.get(MAP_CREATE_TIME_KEY) == null) {
            attributes.put(MAP_CREATE_TIME_KEY, System.currentTimeMillis());
        }
    }

    public synchronized void markMapInitialize() {
        if (attributes.get(MAP_INITIALIZE_TIME_KEY) == null) {
            attributes.put(MAP_INITIALIZE_TIME_KEY, System.currentTimeMillis());
        }
    }

    public synchronized void markMapShow() {
        if (attributes.get(MAP_SHOW_TIME_KEY) == null) {
            attributes.put(MAP_SHOW_TIME_KEY, System.currentTimeMillis());
        }
    }

    public synchronized void setMapVendor(int mapVendor) {
        if (attributes.get(MAP_VENDOR_KEY) == null) {
            attributes.put(MAP_VENDOR_KEY, mapVendor);
        }
    }

    /**
     * Only the longitude key is checked, so latitude and time are always written together with
     * longitude and never on their own.
     */
    public synchronized void setLocFirstShow(double lng, double lat) {
        if (attributes.get(LOC_FIRST_SHOW_LNG_KEY) == null) {
            attributes.put(LOC_FIRST_SHOW_LNG_KEY, lng);
            attributes.put(LOC_FIRST_SHOW_LAT_KEY, lat);
            attributes.put(LOC_FIRST_SHOW_TIME_KEY, System.currentTimeMillis());
        }
    }

    /**
     * The caller supplies the time here, unlike the mark methods that read the clock themselves.
     */
    public synchronized void setPinRequest(double lng, double lat, long time) {
        if (attributes.get(PIN_REQUEST_LNG_KEY) == null) {
            attributes.put(PIN_REQUEST_LNG_KEY, lng);
            attributes.put(PIN_REQUEST_LAT_KEY, lat);
            attributes.put(PIN_REQUEST_TIME_KEY, time);
        }
    }

    /**
     * polyUS is stored unchanged under the response-state key. The four values are written
     * together on the first call only.
     */
    public synchronized void setPinResponse(double lng, double lat, int polyUS, long time) {
        if (attributes.get(PIN_RESPONSE_LNG_KEY) == null) {
            attributes.put(PIN_RESPONSE_LNG_KEY, lng);
            attributes.put(PIN_RESPONSE_LAT_KEY, lat);
            attributes.put(PIN_RESPONSE_STATE_KEY, polyUS);
            attributes.put(PIN_RESPONSE_TIME_KEY, time);
        }
    }

    /**
     * Three independent result slots, each keeping its first point and guarded by its latitude
     * key.
     */
    public synchronized void setPinResult1(double lng, double lat) {
        if (attributes.get(PIN_RESULT_LAT1_KEY) == null) {
            attributes.put(PIN_RESULT_LAT1_KEY, lat);
            attributes.put(PIN_RESULT_LNG1_KEY, lng);
        }
    }

    public synchronized void setPinResult2(double lng, double lat) {
        if (attributes.get(PIN_RESULT_LAT2_KEY) == null) {
            attributes.put(PIN_RESULT_LAT2_KEY, lat);
            attributes.put(PIN_RESULT_LNG2_KEY, lng);
        }
    }

    public synchronized void setPinResult3(double lng, double lat) {
        if (attributes.get(PIN_RESULT_LAT3_KEY) == null) {
            attributes.put(PIN_RESULT_LAT3_KEY, lat);
            attributes.put(PIN_RESULT_LNG3_KEY, lng);
        }
    }

    public synchronized void setAnnotationUpdate(double lng, double lat, long time) {
        if (attributes.get(ANNOTATION_UPDATE_LNG_KEY) == null) {
            attributes.put(ANNOTATION_UPDATE_LNG_KEY, lng);
            attributes.put(ANNOTATION_UPDATE_LAT_KEY, lat);
            attributes.put(ANNOTATION_UPDATE_TIME_KEY, time);
        }
        // A report is attempted on every call, even after the annotation was already recorded. The
        // reported flag turns repeat calls into no-ops for sending.
        reportEvent();
    }

    public synchronized void setProductId(int productId) {
        if (attributes.get(PRODUCTID_KEY) == null) {
            attributes.put(PRODUCTID_KEY, productId);
            attributes.put(ADD_PRODUCTID_TIME_KEY, System.currentTimeMillis());
        }
    }

    public synchronized void setLocFirstErrCode(int code) {
        if (attributes.get(LOC_FIRST_ERR_CODE_KEY) == null) {
            attributes.put(LOC_FIRST_ERR_CODE_KEY, code);
            attributes.put(LOC_FIRST_ERR_TIME_KEY, System.currentTimeMillis());
        }
    }


    public synchronized void setLocationPoiResponseCode(int code) {
        if (attributes.get(LOCATIONPOI_RESPONSE_CODE_KEY) == null) {
            attributes.put(LOCATIONPOI_RESPONSE_CODE_KEY, code);
            attributes.put(LOCATIONPOI_RESPONSE_TIME_KEY, System.currentTimeMillis());
        }
    }

    /**
     * Without this, a second map session would keep the first session's values and never report
     * again.
     */
    public synchronized void clear() {
        attributes.clear();
        reported = false;
    }


    /**
     * Fills -1 for each of the ten time keys still missing, so the event always carries them.
     * markMapCreate, markMapInitialize and markMapShow check these same keys, so after a report
     * they cannot replace a -1 until clear.
     */
    public synchronized void reportEvent() {
        if (attributes.get(MAP_CREATE_TIME_KEY) == null) {
            attributes.put(MAP_CREATE_TIME_KEY, -1);
        }
        if (attributes.get(MAP_INITIALIZE_TIME_KEY) == null) {
            attributes.put(MAP_INITIALIZE_TIME_KEY, -1);
        }
        if (attributes.get(LOC_FIRST_SHOW_TIME_KEY) == null) {
            attributes.put(LOC_FIRST_SHOW_TIME_KEY, -1);
        }
        if (attributes.get(MAP_SHOW_TIME_KEY) == null) {
            attributes.put(MAP_SHOW_TIME_KEY, -1);
        }
        if (attributes.get(PIN_REQUEST_TIME_KEY) == null) {
            attributes.put(PIN_REQUEST_TIME_KEY, -1);
        }
        if (attributes.get(PIN_RESPONSE_TIME_KEY) == null) {
            attributes.put(PIN_RESPONSE_TIME_KEY, -1);
        }
        if (attributes.get(ANNOTATION_UPDATE_TIME_KEY) == null) {
            attributes.put(ANNOTATION_UPDATE_TIME_KEY, -1);
        }
        if (attributes.get(ADD_PRODUCTID_TIME_KEY) == null) {
            attributes.put(ADD_PRODUCTID_TIME_KEY, -1);
        }
        if (attributes.get(LOC_FIRST_ERR_TIME_KEY) == null) {
            attributes.put(LOC_FIRST_ERR_TIME_KEY, -1);
        }
        if (attributes.get(INTERNAL_MAP_INITIALIZED_TIME_KEY) == null) {
            attributes.put(INTERNAL_MAP_INITIALIZED_TIME_KEY, -1);
        }

        // The event is sent at most once between clears. Later calls still add defaults but send
        // nothing.
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(attributes);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }


}
