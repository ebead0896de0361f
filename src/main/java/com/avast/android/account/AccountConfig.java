/*
 * Holds the settings needed to initialize the account manager in final fields, and can only be
 * created through its Builder. Callers get a Builder from newBuilder, set values with chained
 * setters and call build. build checks that the mandatory values are present and then copies every
 * builder field into a new config.
 */
package com.avast.android.account;

import android.content.Context;

import com.obvivik.tablet.billing.AccountListener;
import com.obvivik.tablet.billing.Brand;
import com.obvivik.tablet.billing.Ffl2Manager;

import java.util.ArrayList;
import java.util.List;

import retrofit.RestAdapter;
import retrofit.client.Header;

public class AccountConfig {

    private final Context context;
    private final String brand;
    private final String product;
    private final boolean sandbox;
    private final Ffl2Manager settings;
    private final Brand transport;
    private final String apiKey;
    private final List<String> scopes;
    private final AccountListener callback;
    private final RestAdapter.LogLevel logLevel;
    private final RestAdapter.Log logger;
    private final List<Header> headers;

    /**
     * Copies references only. scopes and headers are the same list objects the builder holds, so
     * later changes to those lists also show up in this config.
     */
    private AccountConfig(Builder builder) {
        context = builder.context;
        brand = builder.brand;
        product = builder.product;
        sandbox = builder.sandbox;
        settings = builder.settings;
        transport = builder.transport;
        apiKey = builder.apiKey;
        scopes = builder.scopes;
        callback = builder.callback;
        logLevel = builder.logLevel;
        logger = builder.logger;
        headers = builder.headers;
    }

    /**
     * Returns a fresh Builder each time, so settings from one configuration never carry over to
     * another.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public Context getContext() {
        return context;
    }

    public String getBrand() {
        return brand;
    }

    public String getProduct() {
        return product;
    }

    public boolean isSandbox() {
        return sandbox;
    }

    public Ffl2Manager getSettings() {
        return settings;
    }

    public Brand getTransport() {
        return transport;
    }

    public String getApiKey() {
        return apiKey;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public AccountListener getCallback() {
        return callback;
    }

    public RestAdapter.LogLevel getLogLevel() {
        return logLevel;
    }

    public RestAdapter.Log getLogger() {
        return logger;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public static class Builder {

        private Context context;
        private String brand;
        private String product;
        /**
         * sandbox starts true and Builder has no setter for it, so every built config reports
         * sandbox mode and, through isValid, must have a product.
         */
        private boolean sandbox = true;
        private Ffl2Manager settings;
        private Brand transport;
        private String apiKey;
        /**
         * scopes defaults to an empty list, while the other reference fields default to null.
         * scopes, callback and logger have no setter in this Builder, so they keep these defaults.
         */
        private List<String> scopes = new ArrayList<>();
        private AccountListener callback;
        private RestAdapter.LogLevel logLevel;
        private RestAdapter.Log logger;
        private List<Header> headers;

        /**
         * Private, so newBuilder is the only way to obtain a Builder.
         */
        private Builder() {
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder setProduct(String product) {
            this.product = product;
            return this;
        }

        public Builder setSettings(Ffl2Manager settings) {
            this.settings = settings;
            return this;
        }

        public Builder setTransport(Brand transport) {
            this.transport = transport;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setLogLevel(RestAdapter.LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setHeaders(List<Header> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * Besides the four null checks, the last term parses as (!sandbox) ^ (product != null) and
         * is true when exactly one side holds. With sandbox true and product "x" it gives false ^
         * true = true and passes. With sandbox true and a null product it gives false ^ false =
         * false and fails. apiKey and headers are not checked and may be null.
         */
        private boolean isValid() {
            return context != null
                    && brand != null
                    && settings != null
                    && transport != null
                    && !sandbox ^ product != null;
        }

        /**
         * Throws IllegalArgumentException if any mandatory value is missing, so no partly filled
         * config is ever returned.
         */
        public AccountConfig build() {
            if (!isValid()) {
                throw new IllegalArgumentException(
                        "Some of the mandatory arguments have not been initialized!");
            }

            return new AccountConfig(this);
        }
    }

}
