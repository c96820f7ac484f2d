/*
 * Lets Android rebuild SeAppDetail objects from a Parcel: createFromParcel passes the parcel to
 * the SeAppDetail(Parcel) constructor, and newArray returns a SeAppDetail array of the given size
 * with every slot null.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return createSeAppDetail(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return createSeAppDetailArray(size);
    }

    public final SeAppDetail createSeAppDetail(Parcel source) {
        return new SeAppDetail(source);
    }

    public final SeAppDetail[] createSeAppDetailArray(int size) {
        return new SeAppDetail[size];
    }
}
