/*
 * Rebuilds a StorageWidgetPlugin from a Parcel through the plugin's protected parcel constructor
 * and sizes arrays of it; the plugin exposes it as CREATOR.
 */
package com.ixvozo.tuneup.storage.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class StorageWidgetCreator implements Parcelable.Creator<StorageWidgetPlugin> {
    public StorageWidgetPlugin createFromParcel(Parcel in) {
        return new StorageWidgetPlugin(in);
    }

    public StorageWidgetPlugin[] newArray(int size) {
        return new StorageWidgetPlugin[size];
    }
}
