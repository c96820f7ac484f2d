/*
 * Reads TsmCallbackProxy's static defaultImpl on every call, so later changes to that field show
 * here.
 */
package com.unionpay.tsmservice;

/**
 * The local fallback callback that TsmCallbackProxy calls when the remote side refuses a transaction.
 */
public final class TsmCallbackManager {

    private TsmCallbackManager() {
    }

    public static ITsmCallback getCallback() {
        return TsmCallbackProxy.defaultImpl;
    }
}
