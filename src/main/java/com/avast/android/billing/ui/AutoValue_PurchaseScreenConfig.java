package com.avast.android.billing.ui;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.campaigns.tracking.Analytics;

import java.util.List;

/**
 * {@link PurchaseScreenConfig} in Parcel form: each value is written and read back in declaration order.
 */
final class AutoValue_PurchaseScreenConfig extends $AutoValue_PurchaseScreenConfig {

    public static final Parcelable.Creator<AutoValue_PurchaseScreenConfig> CREATOR = new Parcelable.Creator<AutoValue_PurchaseScreenConfig>() {
        @Override
        public AutoValue_PurchaseScreenConfig createFromParcel(Parcel in) {
            ClassLoader loader = AutoValue_PurchaseScreenConfig.class.getClassLoader();
            return new AutoValue_PurchaseScreenConfig(
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    in.readInt(),
                    (List<Intent>) in.readValue(loader),
                    (IMenuExtensionConfig) in.readValue(loader),
                    in.readInt(),
                    (PurchaseScreenTheme) in.readValue(loader),
                    (String) in.readValue(loader),
                    (Analytics) in.readValue(loader),
                    (String) in.readValue(loader),
                    in.readInt() == 1,
                    (String) in.readValue(loader),
                    in.readInt(),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    in.readInt() == 1,
                    (String) in.readValue(loader),
                    (List<Intent>) in.readValue(loader));
        }

        @Override
        public AutoValue_PurchaseScreenConfig[] newArray(int size) {
            return new AutoValue_PurchaseScreenConfig[size];
        }
    };

    AutoValue_PurchaseScreenConfig(String title, String subtitle, String buttonText, int layoutId, List<Intent> intents, IMenuExtensionConfig menuExtension, int iconRes, PurchaseScreenTheme purchaseScreenTheme, String footerText, Analytics analytics, String nativeUiProvider, boolean fullScreen, String origin, int originType, String campaignCategory, String campaignId, String screenVariant, String purchaseScreenClassName, boolean stickyScreen, String restoreLicenseHelpUrl, List<Intent> successIntents) {
        super(title, subtitle, buttonText, layoutId, intents, menuExtension, iconRes, purchaseScreenTheme, footerText, analytics, nativeUiProvider, fullScreen, origin, originType, campaignCategory, campaignId, screenVariant, purchaseScreenClassName, stickyScreen, restoreLicenseHelpUrl, successIntents);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getTitle());
        dest.writeValue(getSubtitle());
        dest.writeValue(getButtonText());
        dest.writeInt(getLayoutId());
        dest.writeValue(getIntents());
        dest.writeValue(getMenuExtension());
        dest.writeInt(getIconRes());
        dest.writeValue(getPurchaseScreenTheme());
        dest.writeValue(getFooterText());
        dest.writeValue(getAnalytics());
        dest.writeValue(getNativeUiProvider());
        dest.writeInt(isFullScreen() ? 1 : 0);
        dest.writeValue(getOrigin());
        dest.writeInt(getOriginType());
        dest.writeValue(getCampaignCategory());
        dest.writeValue(getCampaignId());
        dest.writeValue(getScreenVariant());
        dest.writeValue(getPurchaseScreenClassName());
        dest.writeInt(isStickyScreen() ? 1 : 0);
        dest.writeValue(getRestoreLicenseHelpUrl());
        dest.writeValue(getSuccessIntents());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
