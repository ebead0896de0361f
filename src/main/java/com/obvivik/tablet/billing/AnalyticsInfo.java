package com.obvivik.tablet.billing;

/**
 * Details of a native ad: the mediator and network that served it, the ad unit, its impression
 * parameters and title.
 */
public final class AnalyticsInfo {

    private final String mediator;
    private final String network;
    private final String adUnitId;
    private final String adImpressionParams;
    private final String title;
    private final String source;

    private AnalyticsInfo(Builder builder) {
        mediator = builder.mediator;
        network = builder.network;
        adUnitId = builder.adUnitId;
        adImpressionParams = builder.adImpressionParams;
        title = builder.title;
        source = builder.source;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Builder toBuilder() {
        return new Builder().setMediator(mediator).setNetwork(network).setAdUnitId(adUnitId)
                .setAdImpressionParams(adImpressionParams).setTitle(title).setSource(source);
    }

    public String getMediator() {
        return mediator;
    }

    public String getNetwork() {
        return network;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdImpressionParams() {
        return adImpressionParams;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Where the ad's network settings came from (the card's network config).
     */
    public String getSource() {
        return source;
    }

    public static final class Builder {
        private String mediator;
        private String network;
        private String adUnitId;
        private String adImpressionParams;
        private String title;
        private String source;

        public Builder setMediator(String mediator) {
            this.mediator = mediator;
            return this;
        }

        public Builder setNetwork(String network) {
            this.network = network;
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder setAdImpressionParams(String adImpressionParams) {
            this.adImpressionParams = adImpressionParams;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public AnalyticsInfo build() {
            return new AnalyticsInfo(this);
        }
    }
}
