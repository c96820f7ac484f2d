/*
 * Carries a currency type and a product price as strings. The only constructor is package-private
 * and reads from a Parcel, so instances are built only from a Parcel.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card-service data handed over binder; CREATOR rebuilds it from the fields in the order writeToParcel
 * writes them.
 */
public class Amount implements Parcelable {

    public static final Parcelable.Creator CREATOR = new AmountCreator();

    private String currencyType;
    private String productPrice;

    Amount(Parcel in) {
        currencyType = in.readString();
        productPrice = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because the content holds no file descriptors, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currencyType);
        dest.writeString(productPrice);
    }
}
