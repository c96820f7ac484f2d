/*
 * Static helpers over the remote toggle SDK: each call fetches a toggle by key, checks whether it
 * is allowed, and reads a named experiment parameter with a fallback. The variants differ mainly
 * in what they return when the toggle is off: the caller's default, -1, null, or, for getParam, a
 * value read without any check. The fixed-key methods at the end read specific toggles and convert
 * minutes to milliseconds.
 */
package com.didi.payment.base.hundredelevenoycywgi;

public class ApolloConfig {

    public static boolean isAllowed(String key) {
        return isAllowed(key, false);
    }

    public static boolean isAllowed(String key, boolean defaultVlaue) {
        return com.didichuxing.apollo.sdk.Apollo.getToggle(key, defaultVlaue).allow();
    }

    /**
     * True only when the toggle is on and the int parameter, or its default when absent, equals
     * comparedValue.
     */
    public static boolean isParamEqual(String key, String paramKey, int defaultParamValue, int comparedValue) {
        final com.didichuxing.apollo.sdk.IToggle result = com.didichuxing.apollo.sdk.Apollo.getToggle(key);
        return result.allow()
                && result.getExperiment().getParam(paramKey, defaultParamValue) == comparedValue;
    }

    public static String getStringParam(String key, String paramKey, String defaultParamValue) {
        final com.didichuxing.apollo.sdk.IToggle result = com.didichuxing.apollo.sdk.Apollo.getToggle(key);
        return result.allow() ? result.getExperiment().getParam(paramKey, defaultParamValue) : null;
    }

    /**
     * Unlike getIntParam, an off or null toggle yields -1 rather than the default, so -1 doubles
     * as the off signal.
     */
    public static int getIntParamSafely(String key, String paramKey, int defaultParamValue) {
        final com.didichuxing.apollo.sdk.IToggle result = com.didichuxing.apollo.sdk.Apollo.getToggle(key);
        return result != null && result.allow() ? result.getExperiment().getParam(paramKey, defaultParamValue) : -1;
    }

    public static String getStringParamSafely(String key, String paramKey, String defaultParamValue) {
        final com.didichuxing.apollo.sdk.IToggle result = com.didichuxing.apollo.sdk.Apollo.getToggle(key);
        return result != null && result.allow() ? result.getExperiment().getParam(paramKey, defaultParamValue) : null;
    }

    /**
     * Reads the parameter without consulting allow(), so a value comes back even when the toggle
     * is off.
     */
    public static <T> T getParam(String key, String paramKey, T defaultValue) {
        return com.didichuxing.apollo.sdk.Apollo.getToggle(key).getExperiment().getParam(paramKey, defaultValue);
    }

    public static int getEvaluateAutoCloseTime() {
        return getParam("app_flier_autoclose_evaluate_toggle", "close_time", 5);
    }

    public static int getIntParam(String key, String paramKey, int defaultValue) {
        final com.didichuxing.apollo.sdk.IToggle result = com.didichuxing.apollo.sdk.Apollo.getToggle(key);
        return result.allow()
                ? result.getExperiment().getParam(paramKey, defaultValue) : defaultValue;
    }

    /**
     * Minutes to milliseconds: the default 15 gives 15 * 60 * 1000 = 900000.
     */
    public static int getBookingMarkTimeMillis() {
        return getIntParam("sctx_booking_mark", "time", 15) * 60 * 1000;
    }

    /**
     * Only the value 1 counts as enabled; an off toggle falls back to 0 and so reads as disabled.
     */
    public static boolean isParamEnabled(String key, String paramKey) {
        return getIntParam(key, paramKey, 0) == 1;
    }

    public static String getStringParam(String key, String paramKey) {
        return getStringParam(key, paramKey, "");
    }

    public static String getTextParam(String key, String paramKey) {
        return getStringParam(key, paramKey, "");
    }

    public static String getConfigParam(String key, String paramKey) {
        return getStringParam(key, paramKey, "");
    }

    /**
     * The default of 30 minutes gives 1800000 ms.
     */
    public static int getFloatingWindowBackgroundTime() {
        return getIntParam("outside_floating_window_new", "background_time", 30) * 60 * 1000;
    }


}
