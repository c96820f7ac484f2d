/*
 * UrlProvider chosen for platform 1, returning one fixed web wallet address for pay, base and web
 * URLs alike.
 */
package com.didi.payment.base.url;

public class WebWalletUrlProvider implements UrlProvider {

    @Override
    public String getPayUrl() {
        return "https://pay.wallet-one.example/web_wallet";
    }

    @Override
    public String getBaseUrl() {
        return "https://pay.wallet-one.example/web_wallet";
    }


    @Override
    public String getWebUrl() {
        return "https://pay.wallet-one.example/web_wallet";
    }
}
