/*
 * Rebuilds CloseAllTasksWidgetPlugin instances from a Parcel and allocates typed arrays for
 * Parcelable unpacking.
 */
package com.ixvozo.tuneup.taskkiller.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for {@link CloseAllTasksWidgetPlugin}
 */
final class CloseAllTasksWidgetPluginCreator implements Parcelable.Creator<CloseAllTasksWidgetPlugin> {

	@Override
	public CloseAllTasksWidgetPlugin createFromParcel(Parcel source) {
		// All field reading happens in the plugin's parcel constructor.
		return new CloseAllTasksWidgetPlugin(source);
	}

	@Override
	public CloseAllTasksWidgetPlugin[] newArray(int size) {
		return new CloseAllTasksWidgetPlugin[size];
	}
}
