/*
 * Parcelable.Creator for TransactionDetail: createFromParcel rebuilds one TransactionDetail
 * through its Parcel constructor, and newArray returns a TransactionDetail array of the requested
 * size in which every element is null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator{

    public final TransactionDetail fromParcel(Parcel parcel) {
        return new TransactionDetail(parcel);
    }

    public final TransactionDetail[] arrayOf(int size) {
        return new TransactionDetail[size];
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
