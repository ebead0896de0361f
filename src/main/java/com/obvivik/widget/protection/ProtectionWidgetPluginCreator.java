/*
 * Rebuilds ProtectionWidgetPlugin objects from a Parcel. createFromParcel forwards to
 * createPlugin, which calls the plugin's Parcel constructor, and newArray forwards to createArray
 * for a typed array.
 */
package com.obvivik.widget.protection;

import android.os.Parcel;
import android.os.Parcelable;

final class ProtectionWidgetPluginCreator implements Parcelable.Creator {
	public ProtectionWidgetPlugin createPlugin(Parcel parcel) {
		return new ProtectionWidgetPlugin(parcel);
	}

	public ProtectionWidgetPlugin[] createArray(int size) {
		return new ProtectionWidgetPlugin[size];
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
