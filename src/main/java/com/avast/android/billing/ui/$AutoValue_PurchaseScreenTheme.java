package com.avast.android.billing.ui;

import com.avast.android.billing.api.model.screen.IPremiumFeature;
import com.avast.android.billing.api.model.screen.IPurchaseScreenTheme;
import com.avast.android.billing.api.model.screen.IScreenColorTheme;
import com.avast.android.billing.api.model.screen.ISkuConfig;
import java.util.List;

/**
 * The values behind {@link PurchaseScreenTheme}: what AutoValue generates for it.
 */
abstract class $AutoValue_PurchaseScreenTheme extends PurchaseScreenTheme {

    private final String title;
    private final String subtitle;
    private final String buttonText;
    private final String footerText;
    private final List<IPremiumFeature> premiumFeatures;
    private final List<ISkuConfig> skus;
    private final String imageUrl;
    private final IScreenColorTheme colorTheme;
    private final IScreenColorTheme nativeColorTheme;
    private final String actionBarTitle;

    $AutoValue_PurchaseScreenTheme(String title, String subtitle, String buttonText, String footerText, List<IPremiumFeature> premiumFeatures, List<ISkuConfig> skus, String imageUrl, IScreenColorTheme colorTheme, IScreenColorTheme nativeColorTheme, String actionBarTitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.footerText = footerText;
        this.premiumFeatures = premiumFeatures;
        this.skus = skus;
        this.imageUrl = imageUrl;
        this.colorTheme = colorTheme;
        this.nativeColorTheme = nativeColorTheme;
        this.actionBarTitle = actionBarTitle;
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
    public String getButtonText() {
        return buttonText;
    }

    @Override
    public String getFooterText() {
        return footerText;
    }

    @Override
    public List<IPremiumFeature> getPremiumFeatures() {
        return premiumFeatures;
    }

    @Override
    public List<ISkuConfig> getSkus() {
        return skus;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public IScreenColorTheme getColorTheme() {
        return colorTheme;
    }

    @Override
    public IScreenColorTheme getNativeColorTheme() {
        return nativeColorTheme;
    }

    @Override
    public String getActionBarTitle() {
        return actionBarTitle;
    }

    @Override
    public String toString() {
        return "PurchaseScreenTheme{"
                + "title=" + title
                + ", subtitle=" + subtitle
                + ", buttonText=" + buttonText
                + ", footerText=" + footerText
                + ", premiumFeatures=" + premiumFeatures
                + ", skus=" + skus
                + ", imageUrl=" + imageUrl
                + ", colorTheme=" + colorTheme
                + ", nativeColorTheme=" + nativeColorTheme
                + ", actionBarTitle=" + actionBarTitle
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PurchaseScreenTheme) {
            PurchaseScreenTheme that = (PurchaseScreenTheme) o;
            return (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                    && (this.subtitle == null ? that.getSubtitle() == null : this.subtitle.equals(that.getSubtitle()))
                    && (this.buttonText == null ? that.getButtonText() == null : this.buttonText.equals(that.getButtonText()))
                    && (this.footerText == null ? that.getFooterText() == null : this.footerText.equals(that.getFooterText()))
                    && (this.premiumFeatures == null ? that.getPremiumFeatures() == null : this.premiumFeatures.equals(that.getPremiumFeatures()))
                    && (this.skus == null ? that.getSkus() == null : this.skus.equals(that.getSkus()))
                    && (this.imageUrl == null ? that.getImageUrl() == null : this.imageUrl.equals(that.getImageUrl()))
                    && (this.colorTheme == null ? that.getColorTheme() == null : this.colorTheme.equals(that.getColorTheme()))
                    && (this.nativeColorTheme == null ? that.getNativeColorTheme() == null : this.nativeColorTheme.equals(that.getNativeColorTheme()))
                    && (this.actionBarTitle == null ? that.getActionBarTitle() == null : this.actionBarTitle.equals(that.getActionBarTitle()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (buttonText == null) ? 0 : buttonText.hashCode();
        h *= 1000003;
        h ^= (footerText == null) ? 0 : footerText.hashCode();
        h *= 1000003;
        h ^= (premiumFeatures == null) ? 0 : premiumFeatures.hashCode();
        h *= 1000003;
        h ^= (skus == null) ? 0 : skus.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h *= 1000003;
        h ^= (colorTheme == null) ? 0 : colorTheme.hashCode();
        h *= 1000003;
        h ^= (nativeColorTheme == null) ? 0 : nativeColorTheme.hashCode();
        h *= 1000003;
        h ^= (actionBarTitle == null) ? 0 : actionBarTitle.hashCode();
        return h;
    }

    @Override
    public PurchaseScreenTheme.PurchaseScreenThemeBuilder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends PurchaseScreenTheme.PurchaseScreenThemeBuilder {
        private String title;
        private String subtitle;
        private String buttonText;
        private String footerText;
        private List<IPremiumFeature> premiumFeatures;
        private List<ISkuConfig> skus;
        private String imageUrl;
        private IScreenColorTheme colorTheme;
        private IScreenColorTheme nativeColorTheme;
        private String actionBarTitle;

        Builder() {
        }

        private Builder(PurchaseScreenTheme source) {
            this.title = source.getTitle();
            this.subtitle = source.getSubtitle();
            this.buttonText = source.getButtonText();
            this.footerText = source.getFooterText();
            this.premiumFeatures = source.getPremiumFeatures();
            this.skus = source.getSkus();
            this.imageUrl = source.getImageUrl();
            this.colorTheme = source.getColorTheme();
            this.nativeColorTheme = source.getNativeColorTheme();
            this.actionBarTitle = source.getActionBarTitle();
        }

        @Override
        public PurchaseScreenTheme.PurchaseScreenThemeBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public PurchaseScreenTheme.PurchaseScreenThemeBuilder setActionBarTitle(String actionBarTitle) {
            this.actionBarTitle = actionBarTitle;
            return this;
        }

        @Override
        public PurchaseScreenTheme.PurchaseScreenThemeBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public PurchaseScreenTheme.PurchaseScreenThemeBuilder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        @Override
        public PurchaseScreenTheme.PurchaseScreenThemeBuilder setColorTheme(IScreenColorTheme colorTheme) {
            this.colorTheme = colorTheme;
            return this;
        }

        @Override
        public PurchaseScreenTheme.PurchaseScreenThemeBuilder setFooterText(String footerText) {
            this.footerText = footerText;
            return this;
        }

        @Override
        public PurchaseScreenTheme.PurchaseScreenThemeBuilder setPremiumFeatures(List<IPremiumFeature> premiumFeatures) {
            this.premiumFeatures = premiumFeatures;
            return this;
        }

        @Override
        public PurchaseScreenTheme.PurchaseScreenThemeBuilder setSkus(List<ISkuConfig> skus) {
            this.skus = skus;
            return this;
        }

        @Override
        public PurchaseScreenTheme build() {
            String missing = "";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PurchaseScreenTheme(this.title, this.subtitle, this.buttonText, this.footerText, this.premiumFeatures, this.skus, this.imageUrl, this.colorTheme, this.nativeColorTheme, this.actionBarTitle);
        }
    }
}
