/*
 * Parcelable.Creator for InstalledApp: createFromParcel builds one from the parcel, and newArray
 * returns an empty array of the given size, both through the typed helpers.
 */
package com.ixvozo.utils;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("rawtypes")
final class InstalledAppCreator implements Parcelable.Creator {

	public InstalledApp newInstalledApp(Parcel in) {
		return new InstalledApp(in);
	}

	public InstalledApp[] newInstalledAppArray(int size) {
		return new InstalledApp[size];
	}

	@Override
	public Object createFromParcel(Parcel in) {
		return newInstalledApp(in);
	}

	@Override
	public Object[] newArray(int size) {
		return newInstalledAppArray(size);
	}

}
