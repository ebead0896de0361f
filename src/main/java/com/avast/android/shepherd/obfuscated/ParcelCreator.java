/*
 * Raw Parcelable.Creator for ParcelableData: createFromParcel delegates to parseParcel, which
 * builds one from the Parcel, and newArray delegates to createArray.
 */
package com.avast.android.shepherd.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {
    public ParcelableData parseParcel(Parcel source) {
        return new ParcelableData(source);
    }

    /**
     * The new array's elements all start as null.
     */
    public ParcelableData[] createArray(int size) {
        return new ParcelableData[size];
    }

    /**
     * The raw Creator type forces Object returns; the typed helpers carry the real types.
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return parseParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
