/*
 * Parcelable.Creator for SeAppDetail: createFromParcel builds a SeAppDetail by passing the parcel
 * to its Parcel constructor, and newArray returns a SeAppDetail array of the given size with every
 * slot null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {

    public final SeAppDetail fromParcel(Parcel parcel) {
        return new SeAppDetail(parcel);
    }

    public final SeAppDetail[] arrayOf(int size) {
        return new SeAppDetail[size];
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
