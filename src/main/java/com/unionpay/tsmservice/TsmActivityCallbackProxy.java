/*
 * Client-side Binder proxy for ITsmActivityCallback: onCallback packs its four arguments into a
 * Parcel and sends it as transaction 1 to the wrapped IBinder. It then either checks the reply for
 * a remote exception or hands the same arguments to the callback held by
 * TsmActivityCallbackManager.
 */
package com.unionpay.tsmservice;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class TsmActivityCallbackProxy implements ITsmActivityCallback {

    public static ITsmActivityCallback defaultImpl;
    private IBinder remote;

    TsmActivityCallbackProxy(IBinder iBinder) {
        remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void onCallback(String type, String content, int i, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.unionpay.tsmservice.ITsmActivityCallback");
            data.writeString(type);
            data.writeString(content);
            data.writeInt(i);
            // A 1 or 0 presence flag comes before the Bundle, so the receiver can tell null from
            // an empty Bundle. The stub must read type, content, the int and then the flag in
            // exactly this order.
            if (bundle != null) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Falls back to the local default callback when the remote side does not handle the call
            if (remote.transact(1, data, reply, 0) || TsmActivityCallbackManager.getCallback() == null) {
                reply.readException();
            } else {
                TsmActivityCallbackManager.getCallback().onCallback(type, content, i, bundle);
            }
        } finally {
            // Both parcels are recycled even when transact throws RemoteException.
            reply.recycle();
            data.recycle();
        }
    }
}
