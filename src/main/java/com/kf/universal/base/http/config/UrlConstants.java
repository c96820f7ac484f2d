/*
 * String constants for two base URLs and three path prefixes; the client and didipay paths end
 * with a slash, the passenger pay path does not.
 */
package com.kf.universal.base.http.config;

public class UrlConstants {
    public static final String BASE_PAY_URL = "https://pay.service.example";

    public static final String BASE_COMMON_URL = "https://common.service.example";

    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";

    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";

    public static final String PASSENGER_PAY_PATH = "/web_wallet/passenger/pay";

}
