/*
 * Process-wide static gateway settings. init(ITrackerContext) fills the app key and secret, and
 * init(IEnvContext) fills the URL and the kop headers. The two are independent and can run in
 * either order. The setters ignore null input, and an empty URL for the URL setter, so the
 * defaults survive a partial context.
 */
package com.didichuxing.tracklib.hundredelevengvayvb;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: Gateway config
 **/
public class GatewayConfig {
    public static final String DEFAULT_GATEWAY_URL = "https://safety.gateway.example:443/gateway?";
    public static final String KOP_GATEWAY_URL = "https://kop.gateway.example:443/kop_osim/gateway?";
    /**
     * Stays DEFAULT_GATEWAY_URL until an env context supplies a non-empty kop URL.
     */
    private static String gatewayUrl = DEFAULT_GATEWAY_URL;
    private static String appKey = "";
    private static String appSecret = "";
    /**
     * null until init(IEnvContext) runs with a non-null context.
     */
    private static Map<String, String> kopHeaders;

    public static String getGatewayUrl() {
        return gatewayUrl;
    }

    public static String getAppKey() {
        return appKey;
    }

    private static void setAppKey(String key) {
        if (null != key) {
            appKey = key;
        }
    }

    public static String getAppSecret() {
        return appSecret;
    }

    private static void setAppSecret(String secret) {
        if (null != secret) {
            appSecret = secret;
        }
    }

    private static void setGatewayUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            gatewayUrl = url;
        }
    }

    public static Map<String, String> getKopHeaders() {
        return kopHeaders;
    }

    private static void setKopHeaders(Map<String, String> kopHeaders) {
        // Copies into a new HashMap, so later changes to the caller's map do not show here. The
        // map must be non-null, because the HashMap copy constructor rejects null.
        GatewayConfig.kopHeaders = new HashMap<>(kopHeaders);
    }

    public static void init(final ITrackerContext context) {
        if (null == context) {
            return;
        }
        setAppKey(context.getAppKey());
        setAppSecret(context.getAppSecret());
    }

    public static void init(IEnvContext envContext) {
        if (null == envContext) {
            return;
        }
        setGatewayUrl(envContext.getUrlKop());
        setKopHeaders(envContext.getKopHeaders());
    }
}
