/*
 * Lets Android rebuild UpdateInfo objects from a Parcel: createFromParcel passes the parcel to the
 * UpdateInfo(Parcel) constructor, and newArray returns an UpdateInfo array of the given size, all
 * slots null.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return createUpdateInfo(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return createUpdateInfoArray(size);
    }

    public final UpdateInfo createUpdateInfo(Parcel source) {
        return new UpdateInfo(source);
    }

    public final UpdateInfo[] createUpdateInfoArray(int size) {
        return new UpdateInfo[size];
    }
}
