package com.avast.android.billing.ui;

import android.content.Intent;

import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.campaigns.tracking.Analytics;

import java.util.List;

/**
 * The values behind {@link PurchaseScreenConfig}: what AutoValue generates for it.
 */
abstract class $AutoValue_PurchaseScreenConfig extends PurchaseScreenConfig {
    private final String title;
    private final String subtitle;
    private final String buttonText;
    private final int layoutId;
    private final List<Intent> intents;
    private final IMenuExtensionConfig menuExtension;
    private final int iconRes;
    private final PurchaseScreenTheme purchaseScreenTheme;
    private final String footerText;
    private final Analytics analytics;
    private final String nativeUiProvider;
    private final boolean fullScreen;
    private final String origin;
    private final int originType;
    private final String campaignCategory;
    private final String campaignId;
    private final String screenVariant;
    private final String purchaseScreenClassName;
    private final boolean stickyScreen;
    private final String restoreLicenseHelpUrl;
    private final List<Intent> successIntents;

    $AutoValue_PurchaseScreenConfig(String title, String subtitle, String buttonText, int layoutId, List<Intent> intents, IMenuExtensionConfig menuExtension, int iconRes, PurchaseScreenTheme purchaseScreenTheme, String footerText, Analytics analytics, String nativeUiProvider, boolean fullScreen, String origin, int originType, String campaignCategory, String campaignId, String screenVariant, String purchaseScreenClassName, boolean stickyScreen, String restoreLicenseHelpUrl, List<Intent> successIntents) {
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.layoutId = layoutId;
        this.intents = intents;
        this.menuExtension = menuExtension;
        this.iconRes = iconRes;
        this.purchaseScreenTheme = purchaseScreenTheme;
        this.footerText = footerText;
        if (analytics == null) {
            throw new NullPointerException("Null analytics");
        }
        this.analytics = analytics;
        if (nativeUiProvider == null) {
            throw new NullPointerException("Null nativeUiProvider");
        }
        this.nativeUiProvider = nativeUiProvider;
        this.fullScreen = fullScreen;
        this.origin = origin;
        this.originType = originType;
        this.campaignCategory = campaignCategory;
        this.campaignId = campaignId;
        this.screenVariant = screenVariant;
        this.purchaseScreenClassName = purchaseScreenClassName;
        this.stickyScreen = stickyScreen;
        this.restoreLicenseHelpUrl = restoreLicenseHelpUrl;
        this.successIntents = successIntents;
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
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public List<Intent> getIntents() {
        return intents;
    }

    @Override
    public IMenuExtensionConfig getMenuExtension() {
        return menuExtension;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public PurchaseScreenTheme getPurchaseScreenTheme() {
        return purchaseScreenTheme;
    }

    @Override
    public String getFooterText() {
        return footerText;
    }

    @Override
    public Analytics getAnalytics() {
        return analytics;
    }

    @Override
    public String getNativeUiProvider() {
        return nativeUiProvider;
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public String getOrigin() {
        return origin;
    }

    @Override
    public int getOriginType() {
        return originType;
    }

    @Override
    public String getCampaignCategory() {
        return campaignCategory;
    }

    @Override
    public String getCampaignId() {
        return campaignId;
    }

    @Override
    public String getScreenVariant() {
        return screenVariant;
    }

    @Override
    public String getPurchaseScreenClassName() {
        return purchaseScreenClassName;
    }

    @Override
    public boolean isStickyScreen() {
        return stickyScreen;
    }

    @Override
    public String getRestoreLicenseHelpUrl() {
        return restoreLicenseHelpUrl;
    }

    @Override
    public List<Intent> getSuccessIntents() {
        return successIntents;
    }

    @Override
    public String toString() {
        return "PurchaseScreenConfig{"
                + "title=" + title
                + ", subtitle=" + subtitle
                + ", buttonText=" + buttonText
                + ", layoutId=" + layoutId
                + ", intents=" + intents
                + ", menuExtension=" + menuExtension
                + ", iconRes=" + iconRes
                + ", purchaseScreenTheme=" + purchaseScreenTheme
                + ", footerText=" + footerText
                + ", analytics=" + analytics
                + ", nativeUiProvider=" + nativeUiProvider
                + ", fullScreen=" + fullScreen
                + ", origin=" + origin
                + ", originType=" + originType
                + ", campaignCategory=" + campaignCategory
                + ", campaignId=" + campaignId
                + ", screenVariant=" + screenVariant
                + ", purchaseScreenClassName=" + purchaseScreenClassName
                + ", stickyScreen=" + stickyScreen
                + ", restoreLicenseHelpUrl=" + restoreLicenseHelpUrl
                + ", successIntents=" + successIntents
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PurchaseScreenConfig) {
            PurchaseScreenConfig that = (PurchaseScreenConfig) o;
            return (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                    && (this.subtitle == null ? that.getSubtitle() == null : this.subtitle.equals(that.getSubtitle()))
                    && (this.buttonText == null ? that.getButtonText() == null : this.buttonText.equals(that.getButtonText()))
                    && this.layoutId == that.getLayoutId()
                    && (this.intents == null ? that.getIntents() == null : this.intents.equals(that.getIntents()))
                    && (this.menuExtension == null ? that.getMenuExtension() == null : this.menuExtension.equals(that.getMenuExtension()))
                    && this.iconRes == that.getIconRes()
                    && (this.purchaseScreenTheme == null ? that.getPurchaseScreenTheme() == null : this.purchaseScreenTheme.equals(that.getPurchaseScreenTheme()))
                    && (this.footerText == null ? that.getFooterText() == null : this.footerText.equals(that.getFooterText()))
                    && this.analytics.equals(that.getAnalytics())
                    && this.nativeUiProvider.equals(that.getNativeUiProvider())
                    && this.fullScreen == that.isFullScreen()
                    && (this.origin == null ? that.getOrigin() == null : this.origin.equals(that.getOrigin()))
                    && this.originType == that.getOriginType()
                    && (this.campaignCategory == null ? that.getCampaignCategory() == null : this.campaignCategory.equals(that.getCampaignCategory()))
                    && (this.campaignId == null ? that.getCampaignId() == null : this.campaignId.equals(that.getCampaignId()))
                    && (this.screenVariant == null ? that.getScreenVariant() == null : this.screenVariant.equals(that.getScreenVariant()))
                    && (this.purchaseScreenClassName == null ? that.getPurchaseScreenClassName() == null : this.purchaseScreenClassName.equals(that.getPurchaseScreenClassName()))
                    && this.stickyScreen == that.isStickyScreen()
                    && (this.restoreLicenseHelpUrl == null ? that.getRestoreLicenseHelpUrl() == null : this.restoreLicenseHelpUrl.equals(that.getRestoreLicenseHelpUrl()))
                    && (this.successIntents == null ? that.getSuccessIntents() == null : this.successIntents.equals(that.getSuccessIntents()));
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
        h ^= layoutId;
        h *= 1000003;
        h ^= (intents == null) ? 0 : intents.hashCode();
        h *= 1000003;
        h ^= (menuExtension == null) ? 0 : menuExtension.hashCode();
        h *= 1000003;
        h ^= iconRes;
        h *= 1000003;
        h ^= (purchaseScreenTheme == null) ? 0 : purchaseScreenTheme.hashCode();
        h *= 1000003;
        h ^= (footerText == null) ? 0 : footerText.hashCode();
        h *= 1000003;
        h ^= analytics.hashCode();
        h *= 1000003;
        h ^= nativeUiProvider.hashCode();
        h *= 1000003;
        h ^= fullScreen ? 1231 : 1237;
        h *= 1000003;
        h ^= (origin == null) ? 0 : origin.hashCode();
        h *= 1000003;
        h ^= originType;
        h *= 1000003;
        h ^= (campaignCategory == null) ? 0 : campaignCategory.hashCode();
        h *= 1000003;
        h ^= (campaignId == null) ? 0 : campaignId.hashCode();
        h *= 1000003;
        h ^= (screenVariant == null) ? 0 : screenVariant.hashCode();
        h *= 1000003;
        h ^= (purchaseScreenClassName == null) ? 0 : purchaseScreenClassName.hashCode();
        h *= 1000003;
        h ^= stickyScreen ? 1231 : 1237;
        h *= 1000003;
        h ^= (restoreLicenseHelpUrl == null) ? 0 : restoreLicenseHelpUrl.hashCode();
        h *= 1000003;
        h ^= (successIntents == null) ? 0 : successIntents.hashCode();
        return h;
    }

    @Override
    public PurchaseScreenConfig.PurchaseScreenConfigBuilder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends PurchaseScreenConfig.PurchaseScreenConfigBuilder {
        private String title;
        private String subtitle;
        private String buttonText;
        private Integer layoutId;
        private List<Intent> intents;
        private IMenuExtensionConfig menuExtension;
        private Integer iconRes;
        private PurchaseScreenTheme purchaseScreenTheme;
        private String footerText;
        private Analytics analytics;
        private String nativeUiProvider;
        private Boolean fullScreen;
        private String origin;
        private Integer originType;
        private String campaignCategory;
        private String campaignId;
        private String screenVariant;
        private String purchaseScreenClassName;
        private Boolean stickyScreen;
        private String restoreLicenseHelpUrl;
        private List<Intent> successIntents;

        Builder() {
        }

        private Builder(PurchaseScreenConfig source) {
            this.title = source.getTitle();
            this.subtitle = source.getSubtitle();
            this.buttonText = source.getButtonText();
            this.layoutId = source.getLayoutId();
            this.intents = source.getIntents();
            this.menuExtension = source.getMenuExtension();
            this.iconRes = source.getIconRes();
            this.purchaseScreenTheme = source.getPurchaseScreenTheme();
            this.footerText = source.getFooterText();
            this.analytics = source.getAnalytics();
            this.nativeUiProvider = source.getNativeUiProvider();
            this.fullScreen = source.isFullScreen();
            this.origin = source.getOrigin();
            this.originType = source.getOriginType();
            this.campaignCategory = source.getCampaignCategory();
            this.campaignId = source.getCampaignId();
            this.screenVariant = source.getScreenVariant();
            this.purchaseScreenClassName = source.getPurchaseScreenClassName();
            this.stickyScreen = source.isStickyScreen();
            this.restoreLicenseHelpUrl = source.getRestoreLicenseHelpUrl();
            this.successIntents = source.getSuccessIntents();
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setIntents(List<Intent> intents) {
            this.intents = intents;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setMenuExtension(IMenuExtensionConfig menuExtension) {
            this.menuExtension = menuExtension;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setPurchaseScreenTheme(PurchaseScreenTheme purchaseScreenTheme) {
            this.purchaseScreenTheme = purchaseScreenTheme;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setAnalytics(Analytics analytics) {
            this.analytics = analytics;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setNativeUiProvider(String nativeUiProvider) {
            this.nativeUiProvider = nativeUiProvider;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setOrigin(String origin) {
            this.origin = origin;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setOriginType(int originType) {
            this.originType = originType;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setCampaignCategory(String campaignCategory) {
            this.campaignCategory = campaignCategory;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setCampaignId(String campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setScreenVariant(String screenVariant) {
            this.screenVariant = screenVariant;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setPurchaseScreenClassName(String purchaseScreenClassName) {
            this.purchaseScreenClassName = purchaseScreenClassName;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setStickyScreen(boolean stickyScreen) {
            this.stickyScreen = stickyScreen;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setRestoreLicenseHelpUrl(String restoreLicenseHelpUrl) {
            this.restoreLicenseHelpUrl = restoreLicenseHelpUrl;
            return this;
        }

        @Override
        public PurchaseScreenConfig.PurchaseScreenConfigBuilder setSuccessIntents(List<Intent> successIntents) {
            this.successIntents = successIntents;
            return this;
        }

        @Override
        public PurchaseScreenConfig build() {
            String missing = "";
            if (this.layoutId == null) {
                missing += " layoutId";
            }
            if (this.iconRes == null) {
                missing += " iconRes";
            }
            if (this.analytics == null) {
                missing += " analytics";
            }
            if (this.nativeUiProvider == null) {
                missing += " nativeUiProvider";
            }
            if (this.fullScreen == null) {
                missing += " fullScreen";
            }
            if (this.originType == null) {
                missing += " originType";
            }
            if (this.stickyScreen == null) {
                missing += " stickyScreen";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PurchaseScreenConfig(this.title, this.subtitle, this.buttonText, this.layoutId, this.intents, this.menuExtension, this.iconRes, this.purchaseScreenTheme, this.footerText, this.analytics, this.nativeUiProvider, this.fullScreen, this.origin, this.originType, this.campaignCategory, this.campaignId, this.screenVariant, this.purchaseScreenClassName, this.stickyScreen, this.restoreLicenseHelpUrl, this.successIntents);
        }
    }
}
