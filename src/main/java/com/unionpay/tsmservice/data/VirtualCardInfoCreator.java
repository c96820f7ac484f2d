/*
 * Parcelable.Creator for VirtualCardInfo: createFromParcel builds a VirtualCardInfo through its
 * Parcel constructor, and newArray returns a VirtualCardInfo array of the requested length in
 * which every element is null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class VirtualCardInfoCreator implements Parcelable.Creator{

    public final VirtualCardInfo fromParcel(Parcel parcel) {
        return new VirtualCardInfo(parcel);
    }

    public final VirtualCardInfo[] arrayOf(int size) {
        return new VirtualCardInfo[size];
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
