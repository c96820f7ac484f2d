/*
 * Carries a virtual card's number, type and issuer name as strings, and is built only through the
 * package-private Parcel constructor.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card-service data handed over binder; CREATOR rebuilds it from the fields in the order writeToParcel
 * writes them.
 */
public class VirtualCardInfo implements Parcelable {

    public static final Parcelable.Creator CREATOR = new VirtualCardInfoCreator();

    private String cardNumber;
    private String cardType;
    private String issuerName;

    /**
     * Three reads in write order: number, type, then issuer. A read out of order would give, say,
     * the type text as cardNumber.
     */
    VirtualCardInfo(Parcel in) {
        cardNumber = in.readString();
        cardType = in.readString();
        issuerName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNumber);
        dest.writeString(cardType);
        dest.writeString(issuerName);
    }
}
