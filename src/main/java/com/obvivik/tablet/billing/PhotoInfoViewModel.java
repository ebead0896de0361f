/*
 * The view model of the photo info overlay of the vault's full-screen view: the photo's file name,
 * the folder it came from and when it was put into the vault.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.databinding.BaseObservable;
import android.text.format.DateUtils;

import java.io.File;

public class PhotoInfoViewModel extends BaseObservable {

    private final Context context;
    private VaultItem item;

    public PhotoInfoViewModel(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setItem(VaultItem item) {
        this.item = item;
        notifyChange();
    }

    public String getName() {
        return item != null ? new File(item.originFilePath).getName() : "";
    }

    public String getFolder() {
        String parent = item != null ? new File(item.originFilePath).getParent() : null;
        return parent != null ? parent : "";
    }

    public String getAddedDate() {
        return item != null ? DateUtils.formatDateTime(context, item.addedTime,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR) : "";
    }
}
