/*
 * Parcelable.Creator for SeAppListItem: createFromParcel delegates to SeAppListItem's Parcel
 * constructor, and newArray allocates a SeAppListItem array of the requested length whose slots
 * are all null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

 final class SeAppListItemCreator implements Parcelable.Creator{

    public final SeAppListItem fromParcel(Parcel parcel) {
        return new SeAppListItem(parcel);
    }

    public final SeAppListItem[] arrayOf(int size) {
        return new SeAppListItem[size];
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
