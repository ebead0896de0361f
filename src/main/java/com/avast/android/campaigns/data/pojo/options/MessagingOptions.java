/*
 * How a messaging shows: as a dialog or full screen, and whether it can be closed by going back.
 * Parcelable, as the messaging page keeps it in its arguments.
 */
package com.avast.android.campaigns.data.pojo.options;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessagingOptions implements Parcelable {

    @SerializedName("dialog")
    private boolean dialog;

    @SerializedName("cancelable")
    private boolean cancelable = true;

    public MessagingOptions() {
    }

    protected MessagingOptions(Parcel in) {
        dialog = in.readByte() != 0;
        cancelable = in.readByte() != 0;
    }

    public boolean isDialog() {
        return dialog;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (dialog ? 1 : 0));
        dest.writeByte((byte) (cancelable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessagingOptions> CREATOR = new Creator<MessagingOptions>() {
        @Override
        public MessagingOptions createFromParcel(Parcel in) {
            return new MessagingOptions(in);
        }

        @Override
        public MessagingOptions[] newArray(int size) {
            return new MessagingOptions[size];
        }
    };
}
