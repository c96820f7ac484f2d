/*
 * Supplies the pay, base and web URLs; UrlProviderFactory picks the implementation.
 */
package com.didi.payment.base.url;

/**
 * URL提供接口
 */

public interface UrlProvider {

    String getPayUrl();

    // 支付模块的基url
    String getBaseUrl();

    String getWebUrl();
}
