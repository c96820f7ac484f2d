/*
 * A single process-wide slot for the current UniversalPayParams, null until set; each set replaces
 * the last, and volatile makes a value set on one thread visible to readers on others.
 */
package com.kf.universal.base.track;

import com.kf.universal.open.param.UniversalPayParams;

/**
 * Holds the params of the payment under way, for the events tracked meanwhile.
 */
public class PayParamsHolder {

    public static final PayParamsHolder instance = new PayParamsHolder();

    private volatile UniversalPayParams payParams;

    public UniversalPayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(UniversalPayParams payParams) {
        this.payParams = payParams;
    }
}
