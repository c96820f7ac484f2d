// Stand-in for the payment SDK (fronted by com.didi.sdk.business.api): it keeps the app's provider and
// takes no payment, so nothing is ever paid through it.
package com.didi.sdk.business.api;

public final class PaymentManager {
    private static final PaymentManager INSTANCE = new PaymentManager();
    private volatile PayInfo.Provider provider;

    private PaymentManager() {
    }

    public static PaymentManager getInstance() {
        return INSTANCE;
    }

    public void setProvider(PayInfo.Provider provider) {
        this.provider = provider;
    }

    public PayInfo.Provider getProvider() {
        return provider;
    }
}
