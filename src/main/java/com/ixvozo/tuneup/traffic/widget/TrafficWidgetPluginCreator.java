/*
 * Parcelable creator for TrafficWidgetPlugin. createFromParcel and newArray delegate to
 * createPlugin and createArray, which build a plugin through its Parcel constructor or an array of
 * the requested size whose slots start null.
 */
package com.ixvozo.tuneup.traffic.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class TrafficWidgetPluginCreator implements Parcelable.Creator<TrafficWidgetPlugin> {
    
    public TrafficWidgetPlugin createPlugin(Parcel source) {
        return new TrafficWidgetPlugin(source);
    }

    public TrafficWidgetPlugin[] createArray(int size) {
        return new TrafficWidgetPlugin[size];
    }

    @Override
    public TrafficWidgetPlugin createFromParcel(Parcel source) {
        return createPlugin(source);
    }

    @Override
    public TrafficWidgetPlugin[] newArray(int size) {
        return createArray(size);
    }
}
