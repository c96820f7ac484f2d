/*
 * Lets Android rebuild NinePatchInfo objects from a Parcel: createFromParcel passes the parcel to
 * the NinePatchInfo(Parcel) constructor, and newArray returns a NinePatchInfo array of the given
 * size with every slot null.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return createNinePatchInfo(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return createNinePatchInfoArray(size);
    }

    public final NinePatchInfo createNinePatchInfo(Parcel source) {
        return new NinePatchInfo(source);
    }

    public final NinePatchInfo[] createNinePatchInfoArray(int size) {
        return new NinePatchInfo[size];
    }
}
