/*
 * Lets Android rebuild TransactionDetail objects from a Parcel: createFromParcel passes the parcel
 * straight to the TransactionDetail(Parcel) constructor, and newArray returns a TransactionDetail
 * array of the given size with every slot null.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return createTransactionDetail(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return createTransactionDetailArray(size);
    }

    public final TransactionDetail createTransactionDetail(Parcel source) {
        return new TransactionDetail(source);
    }

    public final TransactionDetail[] createTransactionDetailArray(int size) {
        return new TransactionDetail[size];
    }
}
