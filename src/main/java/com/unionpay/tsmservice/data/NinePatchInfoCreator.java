/*
 * Parcelable.Creator for NinePatchInfo: createFromParcel hands the parcel to NinePatchInfo's
 * Parcel constructor, and newArray allocates a NinePatchInfo array of the given size holding only
 * nulls.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {

    public final NinePatchInfo fromParcel(Parcel parcel) {
        return new NinePatchInfo(parcel);
    }

    public final NinePatchInfo[] arrayOf(int size) {
        return new NinePatchInfo[size];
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
