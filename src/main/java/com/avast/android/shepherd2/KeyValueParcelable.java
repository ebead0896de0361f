package com.avast.android.shepherd2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A key and a value handed to the configuration client in a Bundle (e.g. a hard-coded A/B test
 * and its variant).
 */
public final class KeyValueParcelable implements Parcelable {

    private final String key;
    private final String value;

    public KeyValueParcelable(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    public static final Creator<KeyValueParcelable> CREATOR = new Creator<KeyValueParcelable>() {
        @Override
        public KeyValueParcelable createFromParcel(Parcel in) {
            return new KeyValueParcelable(in.readString(), in.readString());
        }

        @Override
        public KeyValueParcelable[] newArray(int size) {
            return new KeyValueParcelable[size];
        }
    };
}
