package com.avast.android.billing.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.avast.android.billing.api.model.screen.ISkuConfig;

/**
 * {@link SkuConfig} in Parcel form: each value is written and read back in declaration order.
 */
final class AutoValue_SkuConfig extends $AutoValue_SkuConfig {

    public static final Parcelable.Creator<AutoValue_SkuConfig> CREATOR = new Parcelable.Creator<AutoValue_SkuConfig>() {
        @Override
        public AutoValue_SkuConfig createFromParcel(Parcel in) {
            ClassLoader loader = AutoValue_SkuConfig.class.getClassLoader();
            return new AutoValue_SkuConfig(
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (Double) in.readValue(loader));
        }

        @Override
        public AutoValue_SkuConfig[] newArray(int size) {
            return new AutoValue_SkuConfig[size];
        }
    };

    AutoValue_SkuConfig(String sku, String title, Double price) {
        super(sku, title, price);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getSku());
        dest.writeValue(getTitle());
        dest.writeValue(getPrice());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
