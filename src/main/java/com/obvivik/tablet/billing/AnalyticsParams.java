package com.obvivik.tablet.billing;

/**
 * Analytics parameters of a card: its analytics id.
 */
public final class AnalyticsParams {

    private final String id;

    private AnalyticsParams(String id) {
        this.id = id;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public static final class Builder {
        private String id;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public AnalyticsParams build() {
            return new AnalyticsParams(id);
        }
    }
}
