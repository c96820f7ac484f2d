/*
 * Parcelable.Creator for MessageDetail: createFromParcel rebuilds one MessageDetail through its
 * Parcel constructor, and newArray gives a MessageDetail array of the requested size with every
 * element null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator{

    public final MessageDetail fromParcel(Parcel parcel) {
        return new MessageDetail(parcel);
    }

    public final MessageDetail[] arrayOf(int size) {
        return new MessageDetail[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return arrayOf(size);
    }
}
