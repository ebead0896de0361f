package com.obvivik.tablet.billing;

/**
 * What the feed's analytics events say of a card: its parameters, the feed session, the ad and
 * the native ad's details.
 */
public final class CardAnalytics {

    private final AnalyticsParams params;
    private final AnalyticsSessionInfo sessionInfo;
    private final AnalyticsAdInfo adInfo;
    private final AnalyticsInfo nativeAdDetails;

    private CardAnalytics(Builder builder) {
        params = builder.params;
        sessionInfo = builder.sessionInfo;
        adInfo = builder.adInfo;
        nativeAdDetails = builder.nativeAdDetails;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Builder toBuilder() {
        return new Builder().params(params).sessionInfo(sessionInfo).adInfo(adInfo).nativeAdDetails(nativeAdDetails);
    }

    public AnalyticsParams getParams() {
        return params;
    }

    public AnalyticsSessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public AnalyticsAdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * The native ad's details (mediator, network, ad unit).
     */
    public AnalyticsInfo getNativeAdDetails() {
        return nativeAdDetails;
    }

    public AnalyticsInfo getMediatorInfo() {
        return nativeAdDetails;
    }

    public CardAnalytics withNativeAdDetails(AnalyticsInfo details) {
        return toBuilder().nativeAdDetails(details).build();
    }

    public CardAnalytics copy() {
        return toBuilder().build();
    }

    public static final class Builder {
        private AnalyticsParams params;
        private AnalyticsSessionInfo sessionInfo;
        private AnalyticsAdInfo adInfo;
        private AnalyticsInfo nativeAdDetails;

        public Builder params(AnalyticsParams params) {
            this.params = params;
            return this;
        }

        public Builder setParams(AnalyticsParams params) {
            return params(params);
        }

        public Builder sessionInfo(AnalyticsSessionInfo sessionInfo) {
            this.sessionInfo = sessionInfo;
            return this;
        }

        public Builder adInfo(AnalyticsAdInfo adInfo) {
            this.adInfo = adInfo;
            return this;
        }

        public Builder nativeAdDetails(AnalyticsInfo nativeAdDetails) {
            this.nativeAdDetails = nativeAdDetails;
            return this;
        }

        public CardAnalytics build() {
            return new CardAnalytics(this);
        }
    }
}
