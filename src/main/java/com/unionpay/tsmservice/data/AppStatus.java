/*
 * Pairs an app's aid with its status text. The only constructor is package-private and builds the
 * object from a Parcel.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card-service data handed over binder; CREATOR rebuilds it from the fields in the order writeToParcel
 * writes them.
 */
public class AppStatus implements Parcelable {

    public static final Parcelable.Creator CREATOR = new AppStatusCreator();

    private String appAid;
    private String status;

    /**
     * Two strings are read in write order, the aid first and then the status; reversing the reads
     * would swap them.
     */
    AppStatus(Parcel in) {
        appAid = in.readString();
        status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appAid);
        dest.writeString(status);
    }
}
