// Stand-in for the payment SDK's config (fronted by com.didi.sdk.business.api): the pay host, a setting a
// run can point elsewhere.
package com.didi.sdk.business.api;

public final class PayConfig {
    private static final PayConfig INSTANCE = new PayConfig();
    private volatile String payHost = "https://pay.service.example";

    private PayConfig() {
    }

    public static PayConfig getInstance() {
        return INSTANCE;
    }

    public String getPayHost() {
        return payHost;
    }

    public void setPayHost(String payHost) {
        this.payHost = payHost;
    }
}
