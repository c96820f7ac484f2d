/*
 * Maps a platform number to a new UrlProvider: 0 gives the default host, 1 the web wallet host, 2
 * null URLs.
 */
package com.didi.payment.base.url;

public class UrlProviderFactory {
    public static UrlProvider create(int commonPlatform) {
        switch (commonPlatform) {
            case 0:
                return new DefaultUrlProvider();
            case 1:
                return new WebWalletUrlProvider();
            case 2:
                return new EmptyUrlProvider();
        }

        // Any other platform value yields null instead of a provider.
        return null;
    }

}
