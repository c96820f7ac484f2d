/*
 * Client-side Binder proxy for ITsmCallback that sends onResult as transaction 1 and onEvent as
 * transaction 2 to the wrapped IBinder, recycling both parcels in finally blocks. When transact
 * returns false and TsmCallbackManager has a callback, the call goes to that callback with the
 * same arguments. Otherwise readException rethrows any exception the remote side wrote to the
 * reply.
 */
package com.unionpay.tsmservice;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class TsmCallbackProxy implements ITsmCallback {

    public static ITsmCallback defaultImpl;
    private IBinder remote;

    TsmCallbackProxy(IBinder iBinder) {
        remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void onResult(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.unionpay.tsmservice.ITsmCallback");
            // A 1 followed by the Bundle, or a lone 0 for null, lets the receiving side rebuild a
            // null argument as null.
            if (bundle != null) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Falls back to the local default callback when the remote side does not handle the call
            if (remote.transact(1, data, reply, 0) || TsmCallbackManager.getCallback() == null) {
                reply.readException();
            } else {
                TsmCallbackManager.getCallback().onResult(bundle);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void onEvent(String type, String content) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.unionpay.tsmservice.ITsmCallback");
            data.writeString(type);
            data.writeString(content);
            // Code 2 separates onEvent from onResult (code 1) on the receiving stub, which must
            // read the two strings back in the order they are written here.
            if (remote.transact(2, data, reply, 0) || TsmCallbackManager.getCallback() == null) {
                reply.readException();
            } else {
                TsmCallbackManager.getCallback().onEvent(type, content);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
