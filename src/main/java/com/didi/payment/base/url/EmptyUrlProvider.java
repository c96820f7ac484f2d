/*
 * UrlProvider chosen for platform 2: every URL getter returns null, so callers must handle a
 * missing URL.
 */
package com.didi.payment.base.url;

public class EmptyUrlProvider implements UrlProvider {

    @Override
    public String getPayUrl() {
        return null;
    }


    @Override
    public String getBaseUrl() {
        return null;
    }


    @Override
    public String getWebUrl() {
        return null;
    }

}
