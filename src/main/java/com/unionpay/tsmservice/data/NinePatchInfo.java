/*
 * Carries a bitmap with its nine-patch chunk bytes, and is built only through the package-private
 * Parcel constructor.
 */
package com.unionpay.tsmservice.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card-service data handed over binder; CREATOR rebuilds it from the fields in the order writeToParcel
 * writes them.
 */
public class NinePatchInfo implements Parcelable {

    public static final Parcelable.Creator CREATOR = new NinePatchInfoCreator();

    private Bitmap bitmap;
    private byte[] chunk;

    NinePatchInfo(Parcel in) {
        // The bitmap is read first as a nested Parcelable with Bitmap's class loader. The chunk
        // follows as a length-prefixed array, so a null chunk comes back as null.
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        chunk = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bitmap, flags);
        dest.writeByteArray(chunk);
    }
}
