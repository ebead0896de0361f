/*
 * The view model of one picture of the vault's image picker: the picture (ImageItem: its path)
 * and its selection, with clicks handed to the picker's item listener.
 */
package com.avast.android.mobilesecurity.app.vault.imagepicker.viewmodel;

import android.content.Context;

import com.obvivik.tablet.billing.ImageItem;
import com.obvivik.tablet.billing.ItemListener;
import com.obvivik.tablet.billing.ItemViewModel;

public class ImageItemViewModel extends ItemViewModel<ImageItem> {

    private final Context context;

    public ImageItemViewModel(Context context, ItemListener itemListener) {
        super(itemListener);
        this.context = context;
    }

    public String getPath() {
        return item != null ? item.mPath : null;
    }
}
