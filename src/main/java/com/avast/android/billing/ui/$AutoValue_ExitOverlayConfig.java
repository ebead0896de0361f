package com.avast.android.billing.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.content.Intent;

import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.campaigns.tracking.Analytics;

import java.util.List;

/**
 * The values behind {@link ExitOverlayConfig}, its builder and its Parcel form (values in declaration order):
 * what AutoValue and its Parcelable extension generate for it. The type is the screen's layout id; the
 * theme, UI provider and analytics are required. The exit overlay has no title, texts or icon of its own
 * (they are in its theme) and never shows full screen.
 */
final class $AutoValue_ExitOverlayConfig extends ExitOverlayConfig {

    public static final Parcelable.Creator<$AutoValue_ExitOverlayConfig> CREATOR = new Parcelable.Creator<$AutoValue_ExitOverlayConfig>() {
        @Override
        public $AutoValue_ExitOverlayConfig createFromParcel(Parcel in) {
            ClassLoader loader = $AutoValue_ExitOverlayConfig.class.getClassLoader();
            return new $AutoValue_ExitOverlayConfig(in.readInt(),
                    in.readInt(),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    in.readInt() != 0,
                    (IMenuExtensionConfig) in.readValue(loader),
                    (List<Intent>) in.readValue(loader),
                    (ExitOverlayScreenTheme) in.readValue(loader),
                    (String) in.readValue(loader),
                    (Analytics) in.readValue(loader));
        }

        @Override
        public $AutoValue_ExitOverlayConfig[] newArray(int size) {
            return new $AutoValue_ExitOverlayConfig[size];
        }
    };

    private final int type;
    private final int originType;
    private final String origin;
    private final String campaignCategory;
    private final boolean forceNative;
    private final IMenuExtensionConfig menuExtensionConfig;
    private final List<Intent> intents;
    private final ExitOverlayScreenTheme screenTheme;
    private final String nativeUiProvider;
    private final Analytics analytics;

    $AutoValue_ExitOverlayConfig(int type, int originType, String origin, String campaignCategory, boolean forceNative, IMenuExtensionConfig menuExtensionConfig, List<Intent> intents, ExitOverlayScreenTheme screenTheme, String nativeUiProvider, Analytics analytics) {
        this.type = type;
        this.originType = originType;
        this.origin = origin;
        this.campaignCategory = campaignCategory;
        this.forceNative = forceNative;
        this.menuExtensionConfig = menuExtensionConfig;
        this.intents = intents;
        this.screenTheme = screenTheme;
        this.nativeUiProvider = nativeUiProvider;
        this.analytics = analytics;
    }

    @Override
    public int getLayoutId() {
        return type;
    }

    @Override
    public int getOriginType() {
        return originType;
    }

    @Override
    public String getOrigin() {
        return origin;
    }

    @Override
    public String getCampaignCategory() {
        return campaignCategory;
    }

    @Override
    public boolean isNativeUiForced() {
        return forceNative;
    }

    @Override
    public IMenuExtensionConfig getMenuExtension() {
        return menuExtensionConfig;
    }

    @Override
    public List<Intent> getIntents() {
        return intents;
    }

    @Override
    public ExitOverlayScreenTheme getScreenTheme() {
        return screenTheme;
    }

    @Override
    public String getNativeUiProvider() {
        return nativeUiProvider;
    }

    @Override
    public Analytics getAnalytics() {
        return analytics;
    }

    @Override
    public ExitOverlayScreenTheme getTheme() {
        return screenTheme;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public String getButtonText() {
        return null;
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(originType);
        dest.writeValue(origin);
        dest.writeValue(campaignCategory);
        dest.writeInt(forceNative ? 1 : 0);
        dest.writeValue(menuExtensionConfig);
        dest.writeValue(intents);
        dest.writeValue(screenTheme);
        dest.writeValue(nativeUiProvider);
        dest.writeValue(analytics);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    static final class Builder extends ExitOverlayConfig.Builder {

        private Integer type;
        private Integer originType = 0;
        private String origin;
        private String campaignCategory;
        private Boolean forceNative;
        private IMenuExtensionConfig menuExtensionConfig;
        private List<Intent> intents;
        private ExitOverlayScreenTheme screenTheme;
        private String nativeUiProvider;
        private Analytics analytics;

        @Override
        public ExitOverlayConfig.Builder setType(int type) {
            this.type = type;
            return this;
        }

        @Override
        public ExitOverlayConfig.Builder setOriginType(int originType) {
            this.originType = originType;
            return this;
        }

        @Override
        public ExitOverlayConfig.Builder setOrigin(String origin) {
            this.origin = origin;
            return this;
        }

        @Override
        public ExitOverlayConfig.Builder setCampaignCategory(String campaignCategory) {
            this.campaignCategory = campaignCategory;
            return this;
        }

        @Override
        public ExitOverlayConfig.Builder setForceNative(boolean forceNative) {
            this.forceNative = forceNative;
            return this;
        }

        @Override
        public ExitOverlayConfig.Builder setMenuExtensionConfig(IMenuExtensionConfig menuExtensionConfig) {
            this.menuExtensionConfig = menuExtensionConfig;
            return this;
        }

        @Override
        public ExitOverlayConfig.Builder setIntents(List<? extends Intent> intents) {
            this.intents = intents != null ? new java.util.ArrayList<Intent>(intents) : null;
            return this;
        }

        @Override
        public ExitOverlayConfig.Builder setScreenTheme(ExitOverlayScreenTheme screenTheme) {
            this.screenTheme = screenTheme;
            return this;
        }

        @Override
        public ExitOverlayConfig.Builder setNativeUiProvider(String nativeUiProvider) {
            this.nativeUiProvider = nativeUiProvider;
            return this;
        }

        @Override
        public ExitOverlayConfig.Builder setAnalytics(Analytics analytics) {
            this.analytics = analytics;
            return this;
        }

        @Override
        public ExitOverlayConfig build() {
            String missing = "";
            if (type == null) {
                missing += " type";
            }
            if (forceNative == null) {
                missing += " forceNative";
            }
            if (screenTheme == null) {
                missing += " screenTheme";
            }
            if (nativeUiProvider == null) {
                missing += " nativeUiProvider";
            }
            if (analytics == null) {
                missing += " analytics";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new $AutoValue_ExitOverlayConfig(type, originType, origin, campaignCategory, forceNative, menuExtensionConfig, intents, screenTheme, nativeUiProvider, analytics);
        }
    }
}
