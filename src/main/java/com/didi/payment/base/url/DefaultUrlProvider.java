/*
 * UrlProvider chosen for platform 0 by UrlProviderFactory, returning the same fixed host for pay,
 * base and web URLs.
 */
package com.didi.payment.base.url;

public class DefaultUrlProvider implements UrlProvider {


    @Override
    public String getPayUrl() {
        return "https://pay.wallet-two.example";
    }


    @Override
    public String getBaseUrl() {
        return "https://pay.wallet-two.example";
    }

    @Override
    public String getWebUrl() {
        return "https://pay.wallet-two.example";
    }

}
