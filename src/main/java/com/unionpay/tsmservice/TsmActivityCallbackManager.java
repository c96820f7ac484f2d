/*
 * Reads TsmActivityCallbackProxy's static defaultImpl on each call and returns it unchanged; the
 * class has no instances.
 */
package com.unionpay.tsmservice;

/**
 * The local fallback callback that TsmActivityCallbackProxy calls when the remote side refuses a
 * transaction.
 */
public final class TsmActivityCallbackManager {

    private TsmActivityCallbackManager() {
    }

    public static ITsmActivityCallback getCallback() {
        return TsmActivityCallbackProxy.defaultImpl;
    }
}
