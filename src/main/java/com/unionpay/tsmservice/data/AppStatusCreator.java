/*
 * Parcelable.Creator for AppStatus: createFromParcel delegates to AppStatus's Parcel constructor,
 * and newArray returns an AppStatus array of the requested length with null entries.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppStatusCreator implements Parcelable.Creator {

    public final AppStatus fromParcel(Parcel parcel) {
        return new AppStatus(parcel);
    }

    public final AppStatus[] arrayOf(int size) {
        return new AppStatus[size];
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
