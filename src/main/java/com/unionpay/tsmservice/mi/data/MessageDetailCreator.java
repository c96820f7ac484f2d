/*
 * Lets Android rebuild MessageDetail objects from a Parcel: createFromParcel passes the parcel to
 * the MessageDetail(Parcel) constructor, and newArray returns a MessageDetail array of the given
 * size with every slot null.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return createMessageDetail(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return createMessageDetailArray(size);
    }

    public final MessageDetail createMessageDetail(Parcel source) {
        return new MessageDetail(source);
    }

    public final MessageDetail[] createMessageDetailArray(int size) {
        return new MessageDetail[size];
    }
}
