/*
 * Carries a message's id, date and content as strings, and is built only through the
 * package-private Parcel constructor.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card-service data handed over binder; CREATOR rebuilds it from the fields in the order writeToParcel
 * writes them.
 */
public class MessageDetail implements Parcelable {

    public static final Parcelable.Creator CREATOR = new MessageDetailCreator();

    private String messageId;
    private String messageDate;
    private String content;

    /**
     * The date is kept as text exactly as it was parcelled, and nothing parses it here.
     */
    MessageDetail(Parcel in) {
        messageId = in.readString();
        messageDate = in.readString();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(messageDate);
        dest.writeString(content);
    }
}
