package com.avast.android.my;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link GoogleProductLicense} in Parcel form: each value is written and read back in declaration order.
 */
final class AutoValue_GoogleProductLicense extends $AutoValue_GoogleProductLicense {

    public static final Parcelable.Creator<AutoValue_GoogleProductLicense> CREATOR = new Parcelable.Creator<AutoValue_GoogleProductLicense>() {
        @Override
        public AutoValue_GoogleProductLicense createFromParcel(Parcel in) {
            ClassLoader loader = AutoValue_GoogleProductLicense.class.getClassLoader();
            return new AutoValue_GoogleProductLicense(
                    (String) in.readValue(loader));
        }

        @Override
        public AutoValue_GoogleProductLicense[] newArray(int size) {
            return new AutoValue_GoogleProductLicense[size];
        }
    };

    AutoValue_GoogleProductLicense(String value) {
        super(value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
