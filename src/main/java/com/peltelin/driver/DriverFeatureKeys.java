/*
 * Adds string keys for driver feature toggles, entry points and alert texts on top of the
 * configuration keys. Because the interface extends DriverConfigKeys, any class implementing it
 * can name both key sets unqualified, and every configuration key is also reachable as a
 * DriverFeatureKeys constant.
 */
package com.peltelin.driver;

public interface DriverFeatureKeys extends DriverConfigKeys {
    String ANDROID_AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service";
    String UPLOAD_URL_CHECK_TOGGLE = "driver_upload_url_check_toggle";
    String START_TARGET_ACTIVITY = "driver_start_target_activity";
    String ENTRANCE_ACTIVITY = "driver_entrance_activity";
    String FLOAT_VIEW_TOGGLE = "driver_float_view_toggle";
    String ORDER_SERVING_FINISH = "driver_order_serving_finish";
    String H5_ENTRANCE_URL = "h5_entrance_url";
    String CHECK_LOCATION_PERMISSION_TOGGLE = "driver_check_location_permission_toggle";
    String TIME_OF_ENTRY_SAVE_POWER_MODE = "time_of_entry_save_power_mode";
    String GOING_ENDCHARGE_POLICY = "hh_driver_going_endcharge_policy";
    String RECOVERY_TRAVEL = "driver_recovery_travel";
    String MICROPHONE_NOPERMISSION_ALERT_TEXT_TOGGLE = "driver_microphone_nopermission_alertText_toggle";
    String NOPERMISSION_ALERT_TEXT = "nopermission_alertText";
    String NO_WRITE_SDCARD_PERMISSION_ALERT_TEXT = "no_write_sdcard_permission_alertText";
}
