/*
 * Rebuilds TaskKillerWidgetPlugin instances from a Parcel and allocates typed arrays, serving as
 * the plugin's CREATOR.
 */
package com.ixvozo.tuneup.taskkiller.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for {@link TaskKillerWidgetPlugin}
 */
final class TaskKillerWidgetPluginCreator implements Parcelable.Creator<TaskKillerWidgetPlugin> {

	@Override
	public TaskKillerWidgetPlugin createFromParcel(Parcel source) {
		// The parcel constructor reads the superclass data and then the state.
		return new TaskKillerWidgetPlugin(source);
	}

	@Override
	public TaskKillerWidgetPlugin[] newArray(int size) {
		return new TaskKillerWidgetPlugin[size];
	}

}
