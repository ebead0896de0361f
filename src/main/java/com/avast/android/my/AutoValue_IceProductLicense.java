package com.avast.android.my;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link IceProductLicense} in Parcel form: each value is written and read back in declaration order.
 */
final class AutoValue_IceProductLicense extends $AutoValue_IceProductLicense {

    public static final Parcelable.Creator<AutoValue_IceProductLicense> CREATOR = new Parcelable.Creator<AutoValue_IceProductLicense>() {
        @Override
        public AutoValue_IceProductLicense createFromParcel(Parcel in) {
            ClassLoader loader = AutoValue_IceProductLicense.class.getClassLoader();
            return new AutoValue_IceProductLicense(
                    (String) in.readValue(loader));
        }

        @Override
        public AutoValue_IceProductLicense[] newArray(int size) {
            return new AutoValue_IceProductLicense[size];
        }
    };

    AutoValue_IceProductLicense(String licenseNumber) {
        super(licenseNumber);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(licenseNumber());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
