// Stands in for the push SDK's ETPushConfig: the settings readyAimFire starts with.
package com.renmelia.etpushsdk;

import android.app.Application;
import android.util.Log;

public class ETPushConfig {

    private String etAppId;
    private String accessToken;
    private int logLevel = Log.WARN;

    public String getEtAppId() {
        return etAppId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public static class Builder {

        private final ETPushConfig config = new ETPushConfig();

        public Builder(Application application) {
        }

        public Builder setEtAppId(String etAppId) {
            config.etAppId = etAppId;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            config.accessToken = accessToken;
            return this;
        }

        public Builder setGcmSenderId(String senderId) {
            return this;
        }

        public Builder setAnalyticsEnabled(boolean enabled) {
            return this;
        }

        public Builder setPiAnalyticsEnabled(boolean enabled) {
            return this;
        }

        public Builder setLocationEnabled(boolean enabled) {
            return this;
        }

        public Builder setCloudPagesEnabled(boolean enabled) {
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            config.logLevel = logLevel;
            return this;
        }

        public Builder suppressGooglePlayServicesErrorNotifications(boolean suppress) {
            return this;
        }

        public ETPushConfig build() {
            return config;
        }
    }
}
