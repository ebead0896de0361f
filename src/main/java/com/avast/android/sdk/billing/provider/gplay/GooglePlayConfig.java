/*
 * Holds the app id for the store provider and is built through a Builder that copies values
 * instead of sharing its own instance.
 */
package com.avast.android.sdk.billing.provider.gplay;

public class GooglePlayConfig {
    public String getAppId() {
        return appId;
    }

    private String appId;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Rejects null so that the copying constructor below never dereferences a missing config.
     */
    public static Builder toBuilder(GooglePlayConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("Config must not be null.");
        }

        return new Builder(config);
    }

    public static class Builder {
        private final GooglePlayConfig config = new GooglePlayConfig();

        private Builder() {
        }

        private Builder(GooglePlayConfig config) {
            this.config.appId = config.getAppId();
        }

        public Builder setAppId(String appId) {
            this.config.appId = appId;
            return this;
        }

        public GooglePlayConfig build() {
            // Goes through toBuilder, so the returned config is a fresh copy. Later setAppId calls
            // on this builder therefore never alter configs that were already built.
            return toBuilder(this.config).getConfig();
        }

        private GooglePlayConfig getConfig() {
            return this.config;
        }
    }
}
