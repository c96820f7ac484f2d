/*
 * Carries seven strings about a secure-element app and its card, and is built only through the
 * package-private Parcel constructor.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card-service data handed over binder; CREATOR rebuilds it from the fields in the order writeToParcel
 * writes them.
 */
public class SeAppDetail implements Parcelable {

    public static final Parcelable.Creator CREATOR = new SeAppDetailCreator();

    private String appAid;
    private String appName;
    private String lastDigits;
    private String mpanId;
    private String mpanStatus;
    private String issuerName;
    private String cardType;

    /**
     * Seven reads in write order. Because every field is a string, a misordered read fails
     * silently and places one field's text in another.
     */
    SeAppDetail(Parcel in) {
        appAid = in.readString();
        appName = in.readString();
        lastDigits = in.readString();
        mpanId = in.readString();
        mpanStatus = in.readString();
        issuerName = in.readString();
        cardType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the constructor reads back, so keep both lists aligned
        // when adding a field.
        dest.writeString(appAid);
        dest.writeString(appName);
        dest.writeString(lastDigits);
        dest.writeString(mpanId);
        dest.writeString(mpanStatus);
        dest.writeString(issuerName);
        dest.writeString(cardType);
    }
}
