/*
 * Shared constants grouped in nested interfaces. They cover config keys and bit flags, numeric
 * code sets, limits, retry settings, storage names and shared-preference keys.
 */
package com.didichuxing.tracklib.hundredelevengvayvb;

public class TrackerConstants {
    /**
     * Mixes string config keys with the integer flags and switch values used alongside them.
     */
    public interface ConfigKeys {
        public static final String ENABLE_LOG_KEY = "enable_log";
        public static final String ENABLE_NETWORK_CACHE_KEY = "enable_network_cache";
        public static final String OMEGA_LIMIT_HEART_BEAT_KEY = "omega_limit_heart_beat";
        public static final String COMMON_LIMIT_KEY = "omega_limit_common";
        public static final String BIZ_CONFIG_KEY = "tracks_biz_config_android";
        public static final String SENSOR_MODEL_CONFIG_KEY = "tracks_sensor_model_config";
        public static final String CONFIG_LIMIT_MAP_KEY = "tracks_config_limit_map";
        public static final String OPEN_CONFIG_GULF_KEY = "tracks_open_config_gulf_android";
        public static final String OPEN_CONFIG_MAP_KEY = "tracks_open_config_map_android";
        public static final String OPEN_EXEMPT_DISTRACTION_KEY = "tracks_open_exempt_distraction";

        /**
         * Each flag is a distinct power of two from 1 to 1024, so flags can be OR-ed into one int
         * and tested with &. For example, FLAG_1 | FLAG_4 is 5, and 5 & FLAG_4 is non-zero.
         */
        public static final int FLAG_1 = 0x01;
        public static final int FLAG_2 = 0x02;
        public static final int FLAG_4 = 0x04;
        public static final int FLAG_8 = 0x08;
        public static final int FLAG_16 = 0x10;
        public static final int FLAG_32 = 0x20;
        public static final int FLAG_64 = 0x40;
        public static final int FLAG_128 = 0x80;
        public static final int FLAG_256 = 0x100;
        public static final int FLAG_512 = 0x200;
        public static final int FLAG_1024 = 0x400;

        /**
         * ENABLED, OPENED and DEFAULT_SWITCH all equal 1, so they compare equal to one another.
         */
        public static final int ENABLED = 1;
        public static final int OPENED = 1;
        public static final int DEFAULT_SWITCH = 1;
        /**
         * Same value as FLAG_32 (0x20).
         */
        public static final int FLAG_32_MASK = 0x20;
    }

    /**
     * EventCodes run 1 to 4 plus -1. ResultCodes below add 0 and -2.
     */
    public interface EventCodes {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_MINUS_1 = -1;
    }

    public interface ResultCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_MINUS_1 = -1;
        public static final int CODE_MINUS_2 = -2;
    }

    public interface States {
        public static final int STATE_1 = 1;
        public static final int STATE_2 = 2;
        public static final int STATE_3 = 3;
    }

    public interface CallRecordCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
    }

    public interface Options {
        public static final int OPTION_ONE = 1;
        public static final int OPTION_TWO = 2;
    }

    public interface FlagPair {
        public static final int FIRST = 0x01;
        public static final int SECOND = 0x02;
    }

    public interface StatusCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_9 = 9;
    }

    /**
     * Symmetric around zero: ±100 and ±200.
     */
    public interface LimitValues {
        public static final int HIGH_LIMIT = 200;
        public static final int MID_LIMIT = 100;
        public static final int ZERO_LIMIT = 0;
        public static final int NEG_MID_LIMIT = -100;
        public static final int LOWER_LIMIT = -200;
    }

    public interface RetryConfig {
        public static final int RETRY_COUNT = 3;
        /**
         * 1000 * 5 is 5000 milliseconds.
         */
        public static final int RETRY_TIMEOUT_MS = 1000 * 5;
        public static final int BATCH_SIZE = 10;
    }


    /**
     * Names for the two databases.
     */
    public interface DatabaseNames {
        public static final String DATABASE_NAME = "security_tracker_database";
        public static final String REQUESTS_NAME = "security_tracker_requests";
    }

    public interface StorageNames {
        public static final String MMKV_NAME = "security_tracker_mmkv";
    }

    /**
     * Version string reported by the library.
     */
    public static final String VERSION_NAME = "CJ-1.0.0";
    public final static String ENCODING_UTF8 = "UTF-8";
    public final static String BASE_PATH = "/security_tracker/";
    public static final String INVALID_VALUE = "-1";
    public static final String DEVICE_ID_FILE_NAME = "device_id.txt";
    public static final String DEVICE_ID_PROVIDER_SUFFIX = ".provider.securitytracker.deviceid";
    public static final String COLUMN_DEVICE_ID = "COLUMN_DEVICE_ID";
    public static final String DEVICE_ID = "device_id";

    /**
     * Shared-preference keys. DRIVER_COORDINATE_KEY and DRIVER_COUNTRY_KEY are appended to a
     * driver id in DriverProfile and passed through KeyUtil.key.
     */
    public static final String DRIVER_INFO_KEY = "SP_DRIVER_INFO";
    public static final String WARN_DATA_KEY = "SP_KEY_WARN_DATA";
    public static final String LAST_WARN_CITY_KEY = "SP_KEY_LAST_WARN_WARNING_CITY";
    public static final String WARN_DATA_VERSION_KEY = "SP_KEY_WARN_DATA_VERSION";
    public static final String DRIVER_COORDINATE_KEY = "SP_KEY_DRIVER_COORDINATE";
    public static final String DRIVER_COUNTRY_KEY = "SP_KEY_DRIVER_COUNTRY";
    public static final String EVENT_BACKGROUND_KEY = "SP_EVENT_BACKGROUND";
    public static final String EVENT_PHONE_KEY = "SP_EVENT_PHONE";
    public static final String CALL_RECORD_KEY = "SP_CALL_RECORD";
    public static final String DRIVER_NAME_KEY = "SP_DRIVER_NAME";


    /**
     * 259 is compared in DriverProfile.load, together with the DIDI_HITCHHIKING app source, to
     * decide whether driver keys get the "C" prefix.
     */
    public interface BizType {
        int HITCHHIKING = 259;
    }
}
