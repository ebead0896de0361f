/*
 * How a messaging shows: as a dialog or full screen, and whether it can be closed by going back.
 */
package com.avast.android.campaigns.data.pojo.options;

import com.google.gson.annotations.SerializedName;

public class MessagingOptions {

    @SerializedName("dialog")
    private boolean dialog;

    @SerializedName("cancelable")
    private boolean cancelable = true;

    public boolean isDialog() {
        return dialog;
    }

    public boolean isCancelable() {
        return cancelable;
    }
}
