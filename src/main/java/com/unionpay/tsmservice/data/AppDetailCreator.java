/*
 * Parcelable.Creator for AppDetail: createFromParcel builds an AppDetail through its Parcel
 * constructor, and newArray allocates an AppDetail array whose slots are all null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDetailCreator implements Parcelable.Creator {

    public final AppDetail fromParcel(Parcel parcel) {
        return new AppDetail(parcel);
    }

    public final AppDetail[] arrayOf(int size) {
        return new AppDetail[size];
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
