/*
 * An abstract configuration for the billing library whose values come from abstract getters filled
 * in by the AutoValue_BillingConfig implementation. defaultBuilder presets log level NONE, staging
 * off, license server off, and both offer and license TTLs at one day (86,400,000 ms). Any of
 * these can be overridden through the builder setters before build. The license-server flag
 * decides whether the billing provider requests a license at startup, whether feature lookups fall
 * back to the server, and whether the server's pro and trial features count.
 */
package com.avast.android.billing;

import android.app.Application;

import com.obvivik.tablet.billing.CandidateSelector;
import com.obvivik.tablet.billing.LicenseInfoListener;
import com.obvivik.tablet.billing.OffersListener;
import com.obvivik.tablet.billing.ScreenMode;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.billing.api.model.menu.MenuItemClickListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Abstract class which holds billing configuration.
 * Use BillingConfigBuilder to create an instance of this class
 */
public abstract class BillingConfig {

    /**
     * Returns the default builder which will be used to create the config
     *
     * @return config builder
     */
    public static BillingConfigBuilder defaultBuilder() {
        // TimeUnit.DAYS.toMillis(1) gives 86,400,000 ms for each TTL; calling setTtlOffers or
        // setTtlLicense afterwards replaces these presets.
        return new AbiBillingConfig.AbiBillingConfigBuilder()
                .setLogLevel(ScreenMode.NONE)
                .setUseStage(false)
                .setUseLicenseServer(false)
                .setTtlOffers(TimeUnit.DAYS.toMillis(1))
                .setTtlLicense(TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Returns whether to use the staging backend
     *
     * @return true if staging backend
     */
    public abstract boolean isUseStage();

    /**
     * Returns whether to use the license server
     *
     * @return true if the license server should be used, false by default
     */
    public abstract boolean isUseLicenseServer();

    /**
     * Returns the tracker
     *
     * @return tracker
     */
    public abstract Tracker getTracker();

    /**
     * Returns the application
     *
     * @return application
     */
    public abstract Application application();

    /**
     * Returns the GUID
     *
     * @return GUID
     */
    public abstract String getGuid();

    /**
     * Returns the user agent header
     *
     * @return user agent string
     */
    public abstract String getUserAgentHeader();

    /**
     * Returns the log level which should be used
     *
     * @return log level
     */
    public abstract ScreenMode getLogLevel();

    /**
     * Returns the family
     *
     * @return family
     */
    public abstract String getFamily();

    /**
     * Returns the edition
     *
     * @return edition
     */
    public abstract String getEdition();

    /**
     * Returns the version
     *
     * @return version
     */
    public abstract String getVersion();

    /**
     * Returns the list of features
     *
     * @return list of features
     */
    public abstract List<String> getFeatures();

    /**
     * Returns the list of pro features
     *
     * @return list of pro features
     */
    public abstract List<String> getProFeatures();

    /**
     * Returns the time to live for offers
     *
     * @return time to live in milliseconds
     */
    public abstract Long getTtlOffers();

    /**
     * Returns the time to live for licenses
     *
     * @return time to live in milliseconds
     */
    public abstract Long getTtlLicense();

    /**
     * Returns the product name
     *
     * @return the product name
     */
    public abstract String getProduct();

    /**
     * Returns the menu extension controller
     *
     * @return the menu extension controller
     */
    public abstract MenuItemClickListener getMenuExtensionController();

    /**
     * Returns the account connection
     *
     * @return the account connection
     */
    public abstract OffersListener getAccountConnection();

    /**
     * Returns custom license chooser
     *
     * @return license chooser
     */
    public abstract CandidateSelector getLicensePicker();

    /**
     * Returns the license tracking custom dimension index
     *
     * @return dimension index
     */
    public abstract int getLicenseTrackingCustomDimensionIndex();

    /**
     * Returns the burger config controller
     *
     * @return the burger config controller
     */
    public abstract LicenseInfoListener getBurgerConfigController();

    /**
     * Returns the firebase analytics instance
     *
     * @return firebase analytics
     */
    public abstract FirebaseAnalytics getFirebaseAnalytics();

    /**
     * Builder for the config
     */
    public static abstract class BillingConfigBuilder {

        public abstract BillingConfigBuilder setTracker(Tracker tracker);

        public abstract BillingConfigBuilder setGuid(String guid);

        public abstract BillingConfigBuilder setUserAgentHeader(String val);

        /**
         * Preset to ScreenMode.NONE by defaultBuilder.
         */
        public abstract BillingConfigBuilder setLogLevel(ScreenMode val);

        /**
         * Preset to false by defaultBuilder, which selects the non-staging backend.
         */
        public abstract BillingConfigBuilder setUseStage(boolean val);

        /**
         * Preset to false by defaultBuilder; setting true turns on every license-server path in
         * the billing provider.
         */
        public abstract BillingConfigBuilder setUseLicenseServer(boolean val);

        public abstract BillingConfigBuilder setFamily(String val);

        public abstract BillingConfigBuilder setEdition(String val);

        public abstract BillingConfigBuilder setVersion(String val);

        public abstract BillingConfigBuilder setFeatures(List<String> val);

        public abstract BillingConfigBuilder setProFeatures(List<String> val);

        /**
         * A TTL in milliseconds, boxed as Long; defaultBuilder presets one day.
         */
        public abstract BillingConfigBuilder setTtlOffers(Long val);

        /**
         * A TTL in milliseconds, boxed as Long; defaultBuilder presets one day.
         */
        public abstract BillingConfigBuilder setTtlLicense(Long val);

        /**
         * Supplies the value returned by application().
         */
        public abstract BillingConfigBuilder setApplication(Application application);

        public abstract BillingConfigBuilder setProduct(String product);

        public abstract BillingConfigBuilder setMenuExtensionController(MenuItemClickListener extension);

        public abstract BillingConfigBuilder setBurgerConfigController(LicenseInfoListener burgerController);

        public abstract BillingConfigBuilder setFirebaseAnalytics(FirebaseAnalytics analytics);

        /**
         * Takes a primitive int, so it has no null state, unlike the boxed TTL setters.
         */
        public abstract BillingConfigBuilder setLicenseTrackingCustomDimensionIndex(int dimensionIndex);

        public abstract BillingConfig build();
    }
}
