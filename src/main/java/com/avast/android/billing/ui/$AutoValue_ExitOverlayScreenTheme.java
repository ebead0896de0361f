package com.avast.android.billing.ui;

import android.os.Parcel;
import android.os.Parcelable;
import com.avast.android.billing.api.model.screen.IScreenColorTheme;
import com.avast.android.billing.api.model.screen.ISkuConfig;

import java.util.List;

/**
 * The values behind {@link ExitOverlayScreenTheme}, its builder and its Parcel form (values in declaration order):
 * what AutoValue and its Parcelable extension generate for it. Texts, images, colours, layout and icon are optional (0 when unset); the
 * SKU configs are required.
 */
final class $AutoValue_ExitOverlayScreenTheme extends ExitOverlayScreenTheme {

    public static final Parcelable.Creator<$AutoValue_ExitOverlayScreenTheme> CREATOR = new Parcelable.Creator<$AutoValue_ExitOverlayScreenTheme>() {
        @Override
        public $AutoValue_ExitOverlayScreenTheme createFromParcel(Parcel in) {
            ClassLoader loader = $AutoValue_ExitOverlayScreenTheme.class.getClassLoader();
            return new $AutoValue_ExitOverlayScreenTheme(in.readInt(),
                    in.readInt(),
                    (IScreenColorTheme) in.readValue(loader),
                    (IScreenColorTheme) in.readValue(loader),
                    (List<ISkuConfig>) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    in.readInt(),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader));
        }

        @Override
        public $AutoValue_ExitOverlayScreenTheme[] newArray(int size) {
            return new $AutoValue_ExitOverlayScreenTheme[size];
        }
    };

    private final int displayMode;
    private final int layoutId;
    private final IScreenColorTheme primaryColorTheme;
    private final IScreenColorTheme secondaryColorTheme;
    private final List<ISkuConfig> skuConfigs;
    private final String defaultSku;
    private final String discountedSku;
    private final String title;
    private final String subtitle;
    private final String description;
    private final String buttonText;
    private final String secondaryButtonText;
    private final String footerText;
    private final int iconRes;
    private final String imageUrl;
    private final String linkUrl;

    $AutoValue_ExitOverlayScreenTheme(int displayMode, int layoutId, IScreenColorTheme primaryColorTheme, IScreenColorTheme secondaryColorTheme, List<ISkuConfig> skuConfigs, String defaultSku, String discountedSku, String title, String subtitle, String description, String buttonText, String secondaryButtonText, String footerText, int iconRes, String imageUrl, String linkUrl) {
        this.displayMode = displayMode;
        this.layoutId = layoutId;
        this.primaryColorTheme = primaryColorTheme;
        this.secondaryColorTheme = secondaryColorTheme;
        this.skuConfigs = skuConfigs;
        this.defaultSku = defaultSku;
        this.discountedSku = discountedSku;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.buttonText = buttonText;
        this.secondaryButtonText = secondaryButtonText;
        this.footerText = footerText;
        this.iconRes = iconRes;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
    }

    @Override
    public int getDisplayMode() {
        return displayMode;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public IScreenColorTheme getPrimaryColors() {
        return primaryColorTheme;
    }

    @Override
    public IScreenColorTheme getSecondaryColors() {
        return secondaryColorTheme;
    }

    @Override
    public List<ISkuConfig> getSkuConfigs() {
        return skuConfigs;
    }

    @Override
    public String getDefaultSku() {
        return defaultSku;
    }

    @Override
    public String getDiscountedSku() {
        return discountedSku;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getButtonText() {
        return buttonText;
    }

    @Override
    public String getSecondaryButtonText() {
        return secondaryButtonText;
    }

    @Override
    public String getFooterText() {
        return footerText;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getLinkUrl() {
        return linkUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(displayMode);
        dest.writeInt(layoutId);
        dest.writeValue(primaryColorTheme);
        dest.writeValue(secondaryColorTheme);
        dest.writeValue(skuConfigs);
        dest.writeValue(defaultSku);
        dest.writeValue(discountedSku);
        dest.writeValue(title);
        dest.writeValue(subtitle);
        dest.writeValue(description);
        dest.writeValue(buttonText);
        dest.writeValue(secondaryButtonText);
        dest.writeValue(footerText);
        dest.writeInt(iconRes);
        dest.writeValue(imageUrl);
        dest.writeValue(linkUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    static final class Builder extends ExitOverlayScreenTheme.Builder {

        private Integer displayMode;
        private Integer layoutId = 0;
        private IScreenColorTheme primaryColorTheme;
        private IScreenColorTheme secondaryColorTheme;
        private List<ISkuConfig> skuConfigs;
        private String defaultSku;
        private String discountedSku;
        private String title;
        private String subtitle;
        private String description;
        private String buttonText;
        private String secondaryButtonText;
        private String footerText;
        private Integer iconRes = 0;
        private String imageUrl;
        private String linkUrl;

        @Override
        public ExitOverlayScreenTheme.Builder setDisplayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        @Override
        public ExitOverlayScreenTheme.Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        @Override
        public ExitOverlayScreenTheme.Builder setPrimaryColorTheme(IScreenColorTheme primaryColorTheme) {
            this.primaryColorTheme = primaryColorTheme;
            return this;
        }

        @Override
        public ExitOverlayScreenTheme.Builder setSecondaryColorTheme(IScreenColorTheme secondaryColorTheme) {
            this.secondaryColorTheme = secondaryColorTheme;
            return this;
        }

        @Override
        public ExitOverlayScreenTheme.Builder setSkuConfigs(List<? extends ISkuConfig> skuConfigs) {
            this.skuConfigs = skuConfigs != null ? new java.util.ArrayList<ISkuConfig>(skuConfigs) : null;
            return this;
        }

        @Override
        public ExitOverlayScreenTheme.Builder setDefaultSku(String defaultSku) {
            this.defaultSku = defaultSku;
            return this;
        }

        @Override
        public ExitOverlayScreenTheme.Builder setDiscountedSku(String discountedSku) {
            this.discountedSku = discountedSku;
            return this;
        }

        @Override
        public ExitOverlayScreenTheme.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public ExitOverlayScreenTheme.Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public ExitOverlayScreenTheme.Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        @Override
        public ExitOverlayScreenTheme.Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        @Override
        public ExitOverlayScreenTheme.Builder setSecondaryButtonText(String secondaryButtonText) {
            this.secondaryButtonText = secondaryButtonText;
            return this;
        }

        @Override
        public ExitOverlayScreenTheme.Builder setFooterText(String footerText) {
            this.footerText = footerText;
            return this;
        }

        @Override
        public ExitOverlayScreenTheme.Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        @Override
        public ExitOverlayScreenTheme.Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public ExitOverlayScreenTheme.Builder setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
            return this;
        }

        @Override
        public ExitOverlayScreenTheme build() {
            String missing = "";
            if (displayMode == null) {
                missing += " displayMode";
            }
            if (skuConfigs == null) {
                missing += " skuConfigs";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new $AutoValue_ExitOverlayScreenTheme(displayMode, layoutId, primaryColorTheme, secondaryColorTheme, skuConfigs, defaultSku, discountedSku, title, subtitle, description, buttonText, secondaryButtonText, footerText, iconRes, imageUrl, linkUrl);
        }
    }
}
