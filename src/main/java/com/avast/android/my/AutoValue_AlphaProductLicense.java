package com.avast.android.my;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link AlphaProductLicense} in Parcel form: each value is written and read back in declaration order.
 */
final class AutoValue_AlphaProductLicense extends $AutoValue_AlphaProductLicense {

    public static final Parcelable.Creator<AutoValue_AlphaProductLicense> CREATOR = new Parcelable.Creator<AutoValue_AlphaProductLicense>() {
        @Override
        public AutoValue_AlphaProductLicense createFromParcel(Parcel in) {
            ClassLoader loader = AutoValue_AlphaProductLicense.class.getClassLoader();
            return new AutoValue_AlphaProductLicense(
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader));
        }

        @Override
        public AutoValue_AlphaProductLicense[] newArray(int size) {
            return new AutoValue_AlphaProductLicense[size];
        }
    };

    AutoValue_AlphaProductLicense(String label, String walletKey, String containerId) {
        super(label, walletKey, containerId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(label());
        dest.writeValue(walletKey());
        dest.writeValue(containerId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
