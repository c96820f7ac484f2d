/*
 * Parcelable.Creator for UpdateInfo: createFromParcel hands the parcel to UpdateInfo's Parcel
 * constructor, and newArray allocates an UpdateInfo array of the given size whose slots are all
 * null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

 final class UpdateInfoCreator implements Parcelable.Creator{

    public final UpdateInfo fromParcel(Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    public final UpdateInfo[] arrayOf(int size) {
        return new UpdateInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return arrayOf(size);
    }
}
