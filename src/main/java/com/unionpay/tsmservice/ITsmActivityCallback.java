/*
 * A binder interface: the service delivers onCallback with a type, content, an int and a Bundle,
 * and Stub.asInterface turns a received binder into one of these callbacks.
 */
package com.unionpay.tsmservice;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the card service calls back on from its screens.
 */
public interface ITsmActivityCallback extends IInterface {

    void onCallback(String type, String content, int i, Bundle bundle) throws RemoteException;

    abstract class Stub {
        /**
         * The callback behind a binder: the binder's own local one, else a proxy that sends each call
         * through it.
         */
        public static ITsmActivityCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the binder's own process this finds the local object, so calls skip marshalling;
            // in any other process a proxy is built.
            IInterface local = binder.queryLocalInterface("com.unionpay.tsmservice.ITsmActivityCallback");
            return local instanceof ITsmActivityCallback ? (ITsmActivityCallback) local : new TsmActivityCallbackProxy(binder);
        }
    }
}
