/*
 * Supplies the app facts that bundle requests carry.
 */
package com.draberio.bundle.manager;

import java.util.Map;

/** What the bundle manager tells the bundle server about the app; the defaults but getSdkVersion read the extra params. */
public interface IBundleSDKParams {
    String getToken();

    String getAppVersion();

    int getAccessKeyId();

    int getCityId();

    Map<String, Object> getExtraParams();

    String getRNVersion();

    String getInterfaceVersion();

    default String getPackageName() {
        return extra("packageName");
    }

    default String getDeviceId() {
        return extra("device_id");
    }

    /** The RN version that the bundles are built for. */
    default String getSdkVersion() {
        // So the SDK version sent is always the RN version.
        return getRNVersion();
    }

    default String getChannel() {
        return extra("channel");
    }

    default String getLocale() {
        return extra("lang");
    }

    /**
     * Looks the key up in getExtraParams: a missing or null value gives "", and any other value
     * gives its toString, so an Integer 3 gives "3".
     */
    private String extra(String key) {
        // getExtraParams must not return null, or every default getter that reads an extra throws.
        Object value = getExtraParams().get(key);
        return value == null ? "" : value.toString();
    }
}
