/*
 * Pairs an AppDetail with a status string, and is built only through the package-private Parcel
 * constructor.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card-service data handed over binder; CREATOR rebuilds it from the fields in the order writeToParcel
 * writes them.
 */
public class SeAppListItem implements Parcelable {

    public static final Parcelable.Creator CREATOR = new SeAppListItemCreator();

    private AppDetail appDetail;
    private String status;

    SeAppListItem(Parcel in) {
        // The nested AppDetail is read with its own class's loader so that its creator can be
        // found; a detail written as null reads back as null.
        appDetail = in.readParcelable(AppDetail.class.getClassLoader());
        status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appDetail, flags);
        dest.writeString(status);
    }
}
