// Stand-in for the payment SDK (fronted by com.didi.sdk.business.api): what the app tells it about itself.
package com.didi.sdk.business.api;

public final class PayInfo {
    private PayInfo() {
    }

    /** Read by the payment SDK each time it needs a value. */
    public interface Provider {
        String getAppKey();

        String getOrderPrefix();

        String getPayHost();

        int getPlatformType();
    }
}
