/*
 * Carries an app's aid, name, icon and version as four strings. The only constructor is
 * package-private and builds the object from a Parcel.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card-service data handed over binder; CREATOR rebuilds it from the fields in the order writeToParcel
 * writes them.
 */
public class AppDetail implements Parcelable {

    public static final Parcelable.Creator CREATOR = new AppDetailCreator();

    private String appAid;
    private String appName;
    private String appIcon;
    private String appVersion;

    /**
     * The reads must stay in write order; swapping two of them would, for instance, put the name
     * into appAid.
     */
    AppDetail(Parcel in) {
        appAid = in.readString();
        appName = in.readString();
        appIcon = in.readString();
        appVersion = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appAid);
        dest.writeString(appName);
        dest.writeString(appIcon);
        dest.writeString(appVersion);
    }
}
