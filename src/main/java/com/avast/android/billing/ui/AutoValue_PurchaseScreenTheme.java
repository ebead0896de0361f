package com.avast.android.billing.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.avast.android.billing.api.model.screen.IPremiumFeature;
import com.avast.android.billing.api.model.screen.IPurchaseScreenTheme;
import com.avast.android.billing.api.model.screen.IScreenColorTheme;
import com.avast.android.billing.api.model.screen.ISkuConfig;
import java.util.List;

/**
 * {@link PurchaseScreenTheme} in Parcel form: each value is written and read back in declaration order.
 */
final class AutoValue_PurchaseScreenTheme extends $AutoValue_PurchaseScreenTheme {

    public static final Parcelable.Creator<AutoValue_PurchaseScreenTheme> CREATOR = new Parcelable.Creator<AutoValue_PurchaseScreenTheme>() {
        @Override
        public AutoValue_PurchaseScreenTheme createFromParcel(Parcel in) {
            ClassLoader loader = AutoValue_PurchaseScreenTheme.class.getClassLoader();
            return new AutoValue_PurchaseScreenTheme(
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (List<IPremiumFeature>) in.readValue(loader),
                    (List<ISkuConfig>) in.readValue(loader),
                    (String) in.readValue(loader),
                    (IScreenColorTheme) in.readValue(loader),
                    (IScreenColorTheme) in.readValue(loader),
                    (String) in.readValue(loader));
        }

        @Override
        public AutoValue_PurchaseScreenTheme[] newArray(int size) {
            return new AutoValue_PurchaseScreenTheme[size];
        }
    };

    AutoValue_PurchaseScreenTheme(String title, String subtitle, String buttonText, String footerText, List<IPremiumFeature> premiumFeatures, List<ISkuConfig> skus, String imageUrl, IScreenColorTheme colorTheme, IScreenColorTheme nativeColorTheme, String actionBarTitle) {
        super(title, subtitle, buttonText, footerText, premiumFeatures, skus, imageUrl, colorTheme, nativeColorTheme, actionBarTitle);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getTitle());
        dest.writeValue(getSubtitle());
        dest.writeValue(getButtonText());
        dest.writeValue(getFooterText());
        dest.writeValue(getPremiumFeatures());
        dest.writeValue(getSkus());
        dest.writeValue(getImageUrl());
        dest.writeValue(getColorTheme());
        dest.writeValue(getNativeColorTheme());
        dest.writeValue(getActionBarTitle());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
