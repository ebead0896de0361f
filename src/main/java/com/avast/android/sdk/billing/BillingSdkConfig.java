/*
 * Holds the settings Billing.initSdk passes to the core, together with a builder that creates and
 * checks them. Callers start from newBuilder with the seven main values, which fills in the
 * defaults: campaign false, throwOnOfferDetailError true and no license picker. The optional
 * setters can then change those defaults before build is called. build copies the builder's config
 * into a new instance and validates that copy, so each build returns a separate object that later
 * setter calls on the same builder do not touch. The config itself has only getters, so its fields
 * are written only through a builder.
 */
package com.avast.android.sdk.billing;

import android.text.TextUtils;

import retrofit.RestAdapter;

/**
 * Main config object for {@link com.avast.android.sdk.billing.Billing}.
 */
@SuppressWarnings("WeakerAccess")
public class BillingSdkConfig {

    private String guid;
    private String appVersion;
    private String userAgentHttpHeader;
    private boolean campaign;
    private String productEdition;
    private String productFamily;
    private String[] appFeatures;
    /**
     * Defaults to true when built through the seven-argument newBuilder, so offer-detail errors
     * raise unless this is switched off.
     */
    private boolean throwOnOfferDetailError;
    /**
     * Defaults to null from newBuilder and stays null unless setLicensePicker is called.
     */
    private LicensePicker licensePicker;

    private RestAdapter.LogLevel retrofitLogLevel;

    /**
     * @return GUID
     */
    public String getGuid() {
        return guid;
    }

    /**
     * @return version of the application
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * @return product edition
     */
    public String getProductEdition() {
        return productEdition;
    }

    /**
     * @return family of the product
     */
    public String getProductFamily() {
        return productFamily;
    }

    /**
     * @return user agent used in http header
     */
    public String getUserAgentHttpHeader() {
        return userAgentHttpHeader;
    }

    /**
     * @return array of features enabled in the app
     */
    public String[] getAppFeatures() {
        return appFeatures;
    }


    /**
     * @return true if the campaign flag is set, false otherwise
     */
    public boolean isCampaign() {
        return campaign;
    }

    /**
     * @return retrofit http request/response log level
     */
    public RestAdapter.LogLevel getRetrofitLogLevel() {
        return retrofitLogLevel;
    }

    /**
     * @return true if any error during getting offer details should raise an exception, false otherwise
     */
    public boolean isThrowOnOfferDetailError() {
        return throwOnOfferDetailError;
    }

    public LicensePicker getLicensePicker() {
        return licensePicker;
    }

    /**
     * @param guid                        GUID, must not be empty
     * @param appVersion                  version of the application
     * @param productEdition              product edition
     * @param productFamily               family of the product
     * @param userAgentHttpHeader         user agent used in http header, must not be empty
     * @param appFeatures                 array of features enabled in the app
     * @param retrofitLogLevel            retrofit http request/response log level
     * @return builder for creating config.
     */
    public static BillingSdkConfigBuilder newBuilder(String guid, String appVersion, String productEdition, String productFamily, String userAgentHttpHeader,
                                                     String[] appFeatures, RestAdapter.LogLevel retrofitLogLevel) {
        // Order matters here: the three literals fill campaign, throwOnOfferDetailError and
        // licensePicker, with retrofitLogLevel between them. The caller's appFeatures lands in the
        // constructor's iabFeatures parameter.
        return new BillingSdkConfigBuilder(guid, appVersion, productEdition, productFamily, userAgentHttpHeader, appFeatures,
                // defaults
                false, retrofitLogLevel, true, null);
    }

    /**
     * Creates a builder from existing instance of {@link BillingSdkConfig}.
     *
     * @param config result of {@link BillingSdkConfig#newBuilder(String, String, String, String, String, String[], RestAdapter.LogLevel)}
     * @return a builder with settings from specified {@link BillingSdkConfig} instance.
     */
    public static BillingSdkConfigBuilder newBuilder(BillingSdkConfig config) {
        // Same guard as in initSdk, so a null base config fails here rather than with a
        // NullPointerException inside the copying constructor.
        if (config == null) {
            throw new IllegalArgumentException("Config must not be null.");
        }

        return new BillingSdkConfigBuilder(config);
    }

    /**
     * Builder for {@link BillingSdkConfig}
     */
    public static class BillingSdkConfigBuilder {

        /**
         * The builder's working config. The setters change it in place, and build never returns it
         * directly, only a copy.
         */
        private final BillingSdkConfig config;

        private BillingSdkConfigBuilder(String guid, String appVersion, String productEdition, String productFamily, String userAgentHttpHeader,
                                        String[] iabFeatures, boolean campaign, RestAdapter.LogLevel retrofitLogLevel,
                                        boolean throwOnOfferDetailError, LicensePicker licensePicker) {
            // A fresh config is filled field by field. No checks run here; guid and user agent are
            // checked only when build calls validate.
            config = new BillingSdkConfig();
            config.guid = guid;
            config.appVersion = appVersion;
            config.productEdition = productEdition;
            config.productFamily = productFamily;
            config.userAgentHttpHeader = userAgentHttpHeader;
            config.appFeatures = iabFeatures;

            config.campaign = campaign;
            config.retrofitLogLevel = retrofitLogLevel;
            config.throwOnOfferDetailError = throwOnOfferDetailError;
            config.licensePicker = licensePicker;
        }

        private BillingSdkConfigBuilder(BillingSdkConfig config) {
            // Reads through the public getters into a new object, so the builder being set up
            // never changes the config passed in.
            this.config = new BillingSdkConfig();
            this.config.guid = config.getGuid();
            this.config.appVersion = config.getAppVersion();
            this.config.productEdition = config.getProductEdition();
            this.config.productFamily = config.getProductFamily();
            this.config.userAgentHttpHeader = config.getUserAgentHttpHeader();
            this.config.appFeatures = config.getAppFeatures();

            this.config.campaign = config.isCampaign();
            this.config.retrofitLogLevel = config.getRetrofitLogLevel();
            this.config.throwOnOfferDetailError = config.isThrowOnOfferDetailError();
            this.config.licensePicker = config.getLicensePicker();

        }

        /**
         * Setters return the builder so calls can be chained, as in the class example of
         * setCampaign followed by build.
         */
        public BillingSdkConfigBuilder setCampaign(boolean isCampaign) {
            this.config.campaign = isCampaign;
            return this;
        }

        public BillingSdkConfigBuilder setThrowOnOfferDetailError(boolean throwOnOfferDetailError) {
            this.config.throwOnOfferDetailError = throwOnOfferDetailError;
            return this;
        }

        public BillingSdkConfigBuilder setLicensePicker(LicensePicker picker) {
            this.config.licensePicker = picker;
            return this;
        }

        /**
         * Creates a {@link BillingSdkConfig} instance with all settings set to a builder.
         *
         * @return validated {@link BillingSdkConfig} instance.
         */
        public BillingSdkConfig build() {
            // newBuilder(config) copies the working config, and validate runs on that copy and
            // returns it. For example, calling build, then setCampaign(true), then build again
            // gives two separate configs with campaign false and true.
            return newBuilder(config).validate();
        }

        private BillingSdkConfig validate() {
            // TextUtils.isEmpty treats both null and "" as empty, so a missing guid fails here.
            // The user agent is checked next, so when both are missing the error names only the
            // guid.
            if (TextUtils.isEmpty(config.getGuid())) {
                throw new IllegalArgumentException("Guid has not been set.");
            }
            if (TextUtils.isEmpty(config.getUserAgentHttpHeader())) {
                throw new IllegalArgumentException("User agent http header has not been set.");
            }
            // Only guid and user agent are required. Version, edition, family, features, log level
            // and picker may still be null.
            return config;
        }
    }

}
