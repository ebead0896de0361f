package com.avast.android.my;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * The values behind {@link HttpClientConfig}: what AutoValue generates for it.
 */
final class AutoValue_HttpClientConfig extends HttpClientConfig {

    private final OkHttpClient httpClient;
    private final String baseUrl;
    private final Context context;

    private AutoValue_HttpClientConfig(OkHttpClient httpClient, String baseUrl, Context context) {
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
        this.context = context;
    }

    @Override
    public OkHttpClient httpClient() {
        return httpClient;
    }

    @Override
    public String baseUrl() {
        return baseUrl;
    }

    @Override
    public Context context() {
        return context;
    }

    @Override
    public String toString() {
        return "HttpClientConfig{"
                + "httpClient=" + httpClient
                + ", baseUrl=" + baseUrl
                + ", context=" + context
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HttpClientConfig) {
            HttpClientConfig that = (HttpClientConfig) o;
            return this.httpClient.equals(that.httpClient())
                    && this.baseUrl.equals(that.baseUrl())
                    && this.context.equals(that.context());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= httpClient.hashCode();
        h *= 1000003;
        h ^= baseUrl.hashCode();
        h *= 1000003;
        h ^= context.hashCode();
        return h;
    }

    static final class Builder extends HttpClientConfig.Builder {
        private OkHttpClient httpClient;
        private String baseUrl;
        private Context context;

        Builder() {
        }

        @Override
        protected HttpClientConfig.Builder setHttpClient(OkHttpClient httpClient) {
            if (httpClient == null) {
                throw new NullPointerException("Null httpClient");
            }
            this.httpClient = httpClient;
            return this;
        }

        @Override
        public HttpClientConfig.Builder setBaseUrl(String baseUrl) {
            if (baseUrl == null) {
                throw new NullPointerException("Null baseUrl");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        @Override
        public HttpClientConfig.Builder setContext(Context context) {
            if (context == null) {
                throw new NullPointerException("Null context");
            }
            this.context = context;
            return this;
        }

        @Override
        public HttpClientConfig build() {
            String missing = "";
            if (this.httpClient == null) {
                missing += " httpClient";
            }
            if (this.baseUrl == null) {
                missing += " baseUrl";
            }
            if (this.context == null) {
                missing += " context";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_HttpClientConfig(this.httpClient, this.baseUrl, this.context);
        }
    }
}
