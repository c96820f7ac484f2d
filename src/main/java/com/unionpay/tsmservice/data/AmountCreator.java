/*
 * Parcelable.Creator for Amount: createFromParcel passes the parcel to Amount's Parcel
 * constructor, and newArray returns an Amount array of the given size with every slot null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AmountCreator implements Parcelable.Creator{

    public final Amount fromParcel(Parcel parcel) {
        return new Amount(parcel);
    }

    public final Amount[] arrayOf(int size) {
        return new Amount[size];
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
