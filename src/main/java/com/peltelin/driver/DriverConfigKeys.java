/*
 * Holds string keys for driver configuration switches and parameters. Interface fields are
 * implicitly public static final, so implementers and callers read them as shared compile-time
 * constants.
 */
package com.peltelin.driver;

public interface DriverConfigKeys {
    String DAEMON_TOGGLE = "driver_daemon_toggle";
    String TIME_INTERVAL = "time_interval";
    String IDC_DEGRADE_TOGGLE = "driver_idcDegrade_toggle";
    String API_LOG = "api_log";
    String PREFERENCES_OPTIMIZATION = "driver_preferences_optimization";
    String UPLOAD_LOCATION_MAX_NUMBER = "driver_upload_location_max_number";
    String DB_WAL_MODE_TOGGLE = "driver_db_wal_mode_toggle";
    String TIME_SPEED_PARAM = "timeSpeedParam";
    String AUDIO_PLAY_TIMEOUT_PARAM = "DComponet_Audio_play_timeout_param";
    String UPDATE_CITY_ID_CONFIG = "driver_update_city_id_config";
}
