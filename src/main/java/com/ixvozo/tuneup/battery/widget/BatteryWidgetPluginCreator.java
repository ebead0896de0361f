/*
 * Parcelable creator that rebuilds BatteryWidgetPlugin instances through their Parcel constructor
 * and allocates typed arrays of them.
 */
package com.ixvozo.tuneup.battery.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class BatteryWidgetPluginCreator implements Parcelable.Creator {
	public BatteryWidgetPlugin createFromParcel(Parcel source) {
		return new BatteryWidgetPlugin(source);
	}

	public BatteryWidgetPlugin[] newArray(int size) {
		return new BatteryWidgetPlugin[size];
	}
}
