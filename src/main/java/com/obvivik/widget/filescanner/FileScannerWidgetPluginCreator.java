/*
 * Rebuilds FileScannerWidgetPlugin objects from a Parcel for Android's Parcelable machinery; the
 * untyped createFromParcel and newArray just forward to the typed createPlugin and createArray.
 */
package com.obvivik.widget.filescanner;

import android.os.Parcel;
import android.os.Parcelable;

final class FileScannerWidgetPluginCreator implements Parcelable.Creator {
	public FileScannerWidgetPlugin createPlugin(Parcel parcel) {
		return new FileScannerWidgetPlugin(parcel);
	}

	public FileScannerWidgetPlugin[] createArray(int size) {
		return new FileScannerWidgetPlugin[size];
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
