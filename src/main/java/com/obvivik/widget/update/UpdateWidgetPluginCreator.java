/*
 * Parcelable creator for UpdateWidgetPlugin: createFromParcel hands the Parcel to the plugin's
 * Parcel constructor through createPlugin, and newArray returns a typed array of the requested
 * size.
 */
package com.obvivik.widget.update;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateWidgetPluginCreator implements Parcelable.Creator {
	public UpdateWidgetPlugin createPlugin(Parcel parcel) {
		return new UpdateWidgetPlugin(parcel);
	}

	public UpdateWidgetPlugin[] createArray(int size) {
		return new UpdateWidgetPlugin[size];
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return createPlugin(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
}
