// Stands in for the SecureLine VPN SDK's configuration (the SDK is not served): who the app is and
// which listeners hear of the SDK and of the VPN state.
package com.avast.android.sdk.secureline;

import retrofit.RestAdapter;

public class SecureLineSdkConfig {

    private final String apiKey;
    private final String partnerId;
    private final String packageName;
    private final String appName;
    private final SecureLineListener secureLineListener;
    private final SecureLineStateListener secureLineStateListener;

    private SecureLineSdkConfig(Builder builder) {
        apiKey = builder.apiKey;
        partnerId = builder.partnerId;
        packageName = builder.packageName;
        appName = builder.appName;
        secureLineListener = builder.secureLineListener;
        secureLineStateListener = builder.secureLineStateListener;
    }

    public static Builder newBuilder(String apiKey, String partnerId, String packageName, String appName,
            RestAdapter.LogLevel logLevel) {
        return new Builder(apiKey, partnerId, packageName, appName);
    }

    public String getPackageName() {
        return packageName;
    }

    public SecureLineListener getSecureLineListener() {
        return secureLineListener;
    }

    public SecureLineStateListener getSecureLineStateListener() {
        return secureLineStateListener;
    }

    public static class Builder {
        private final String apiKey;
        private final String partnerId;
        private final String packageName;
        private final String appName;
        private SecureLineListener secureLineListener;
        private SecureLineStateListener secureLineStateListener;

        Builder(String apiKey, String partnerId, String packageName, String appName) {
            this.apiKey = apiKey;
            this.partnerId = partnerId;
            this.packageName = packageName;
            this.appName = appName;
        }

        public Builder setSecureLineListener(SecureLineListener listener) {
            secureLineListener = listener;
            return this;
        }

        public Builder setSecureLineStateListener(SecureLineStateListener listener) {
            secureLineStateListener = listener;
            return this;
        }

        public SecureLineSdkConfig build() {
            return new SecureLineSdkConfig(this);
        }
    }
}
