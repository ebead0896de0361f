/*
 * Abstract license record whose getters implement ProductInfo under product-style names while
 * holding license data. toString shows getSku as id, getTitle as schema, getDescription as
 * walletKey, getPriceMicros as a formatted expiration date and getPrice as licenseType. New
 * instances come from builder() or toBuilder(), and build() clears the features of an expired
 * license before delegating to buildUnchecked.
 */
package com.avast.android.billing;

import com.obvivik.tablet.billing.BillingUtils;
import com.obvivik.tablet.billing.ProductInfo;
import com.obvivik.tablet.billing.ProductItem;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Detailed information about active license.
 */
public abstract class LicenseInfo2 implements ProductInfo {

    public abstract String getId();

    public abstract Collection<String> getFeatureKeys();

    public abstract long getExpiration();

    public abstract String getLicenseType();

    @Override
    public String getSku() {
        return getId();
    }

    @Override
    public abstract String getTitle();

    public abstract String getStore();

    @Override
    public Collection<String> getFeatures() {
        return getFeatureKeys();
    }

    @Override
    public abstract String getDescription();

    @Override
    public long getPriceMicros() {
        return getExpiration();
    }

    @Override
    public abstract List<ProductItem> getItems();

    public abstract float getPeriod();

    @Override
    public String getPrice() {
        return getLicenseType();
    }

    public abstract Builder toBuilder();

    /**
     * Starts with expiration 0, so a builder whose expiration is never set produces an expired
     * license from build().
     */
    public static Builder builder() {
        return new LicenseData.Builder()
                .setExpiration(0L)
                .setPeriod(0);
    }

    /**
     * Goes through build(), so if the expiration has already passed, the copy also loses its
     * feature keys and gets the "expired" wallet key.
     */
    public LicenseInfo2 withProductInfos(List<ProductItem> productInfos) {
        return toBuilder()
                .setProductInfos(productInfos)
                .build();
    }

    public static abstract class Builder {

        public abstract Builder setSchema(String value);

        public abstract Builder setFeatureKeys(Collection<String> featureKeys);

        public abstract Builder setWalletKey(String value);

        public abstract Builder setExpiration(long value);

        public abstract Builder setStore(String value);

        public abstract Builder setProductInfos(List<ProductItem> productInfos);

        public abstract Builder setPeriod(float period);

        public abstract Builder setLicenseType(String licenseType);

        public abstract long getExpiration();

        abstract LicenseInfo2 buildUnchecked();

        public abstract Builder setId(String privateOrderId);

        /**
         * Compares against the clock on every call. For example, an expiration of 0 is always in
         * the past, so build() replaces the feature keys with an empty list and sets walletKey to
         * "expired"; only buildUnchecked skips this check.
         */
        public LicenseInfo2 build() {
            // An expired license keeps no feature keys.
            if (getExpiration() < System.currentTimeMillis()) {
                setFeatureKeys(Collections.<String>emptyList());
                setWalletKey("expired");
            }

            return buildUnchecked();
        }
    }

    /**
     * Returns a new adapter on each call; it reads and writes the same keys that toString labels.
     */
    public static TypeAdapter<LicenseInfo2> typeAdapter(Gson gson) {
        return new LicenseInfoValue.LicenseInfoTypeAdapter(gson);
    }

    @Override
    public String toString() {
        return "LicenseInfo{" +
                "id=" + getSku() +
                ", schema=" + getTitle() +
                ", featureKeys=" + getFeatures() +
                ", walletKey=" + getDescription() +
                ", expiration=" + BillingUtils.formatDate(getPriceMicros()) +
                ", store=" + getStore() +
                ", productsInfos=" + getItems() +
                ", period=" + getPeriod() +
                ", licenseType=" + getPrice() +
                '}';
    }

}
