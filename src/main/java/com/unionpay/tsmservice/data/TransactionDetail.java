/*
 * Carries a transaction's type, date, amount and merchant name, all as text, and is built only
 * through the package-private Parcel constructor.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card-service data handed over binder; CREATOR rebuilds it from the fields in the order writeToParcel
 * writes them.
 */
public class TransactionDetail implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TransactionDetailCreator();

    private String transType;
    private String transDate;
    private String amount;
    private String merchantName;

    /**
     * Four strings are read in write order. The amount stays text, so no rounding or number
     * parsing happens here.
     */
    TransactionDetail(Parcel in) {
        transType = in.readString();
        transDate = in.readString();
        amount = in.readString();
        merchantName = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transType);
        dest.writeString(transDate);
        dest.writeString(amount);
        dest.writeString(merchantName);
    }
}
