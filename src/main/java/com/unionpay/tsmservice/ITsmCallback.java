/*
 * A binder interface with two entry points, onResult for a Bundle result and onEvent for a typed
 * text event. Stub.asInterface turns a received binder into one of these callbacks.
 */
package com.unionpay.tsmservice;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the card service calls back on: results as a Bundle, events as type and content.
 */
public interface ITsmCallback extends IInterface {

    void onResult(Bundle bundle) throws RemoteException;

    void onEvent(String type, String content) throws RemoteException;

    abstract class Stub {
        /**
         * The callback behind a binder: the binder's own local one, else a proxy that sends each call
         * through it.
         */
        public static ITsmCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the binder's own process this yields the local object, so calls skip marshalling;
            // a null binder has already returned null above.
            IInterface local = binder.queryLocalInterface("com.unionpay.tsmservice.ITsmCallback");
            return local instanceof ITsmCallback ? (ITsmCallback) local : new TsmCallbackProxy(binder);
        }
    }
}
