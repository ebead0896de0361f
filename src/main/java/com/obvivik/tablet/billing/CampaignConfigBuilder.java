/*
 * What a campaign page hands the purchase screen when it registers: the campaign it shows, the
 * exit overlay config to use when the screen is left, and the session. Built through create() or
 * builder().
 */
package com.obvivik.tablet.billing;

import com.avast.android.billing.ui.ExitOverlayConfig;
import com.avast.android.campaigns.CampaignKey;
import com.avast.android.campaigns.tracking.Analytics;

public final class CampaignConfigBuilder {

    private final CampaignKey campaign;
    private final ExitOverlayConfig overlayConfig;
    private final Analytics analytics;

    private CampaignConfigBuilder(Builder builder) {
        this.campaign = builder.campaign;
        this.overlayConfig = builder.overlayConfig;
        this.analytics = builder.analytics;
    }

    public static Builder create() {
        return new Builder();
    }

    public static Builder builder() {
        return new Builder();
    }

    public CampaignKey getCampaign() {
        return campaign;
    }

    public ExitOverlayConfig getOverlayConfig() {
        return overlayConfig;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public static final class Builder {

        private CampaignKey campaign;
        private ExitOverlayConfig overlayConfig;
        private Analytics analytics;

        Builder() {
        }

        public Builder setCampaignKey(CampaignKey campaign) {
            this.campaign = campaign;
            return this;
        }

        public Builder setOverlayConfig(ExitOverlayConfig overlayConfig) {
            this.overlayConfig = overlayConfig;
            return this;
        }

        public Builder setAnalytics(Analytics analytics) {
            this.analytics = analytics;
            return this;
        }

        public CampaignConfigBuilder build() {
            return new CampaignConfigBuilder(this);
        }
    }
}
