/*
 * Pairs an update type with its description, and is built only through the package-private Parcel
 * constructor.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card-service data handed over binder; CREATOR rebuilds it from the fields in the order writeToParcel
 * writes them.
 */
public class UpdateInfo implements Parcelable {

    public static final Parcelable.Creator CREATOR = new UpdateInfoCreator();

    private String type;
    private String desc;

    /**
     * The type is read before desc, matching writeToParcel; swapping either side would swap the
     * two values.
     */
    UpdateInfo(Parcel in) {
        type = in.readString();
        desc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(desc);
    }
}
