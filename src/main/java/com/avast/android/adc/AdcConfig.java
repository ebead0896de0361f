/*
 * The device-control (ADC) client's configuration: the app context, the key-value store the client
 * keeps its values in (the FFL2 store), the report server, the update interval of the periodic
 * report, the device identifier, the product code and the supported feature ids.
 */
package com.avast.android.adc;

import android.content.Context;
import android.util.SparseArray;

import com.obvivik.tablet.billing.Ffl2Manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class AdcConfig {

    private final Context context;
    private final Ffl2Manager store;
    private final long updateIntervalSeconds;
    private final String serverUrl;
    private final String guid;
    private final int productCode;
    private final List<Integer> additionalProductCodes;
    private final SparseArray<ByteString> customValues;
    private final List<Integer> features;

    private AdcConfig(Builder builder) {
        context = builder.context.getApplicationContext();
        store = builder.store;
        updateIntervalSeconds = builder.updateIntervalSeconds;
        serverUrl = builder.serverUrl;
        guid = builder.guid;
        productCode = builder.productCode;
        additionalProductCodes = Collections.unmodifiableList(new ArrayList<>(builder.additionalProductCodes));
        customValues = builder.customValues;
        features = Collections.unmodifiableList(new ArrayList<>(builder.features));
    }

    public static Builder builder() {
        return new Builder();
    }

    public Context getContext() {
        return context;
    }

    public Ffl2Manager getStore() {
        return store;
    }

    public long getUpdateIntervalSeconds() {
        return updateIntervalSeconds;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getGuid() {
        return guid;
    }

    public int getProductCode() {
        return productCode;
    }

    public List<Integer> getAdditionalProductCodes() {
        return additionalProductCodes;
    }

    public SparseArray<ByteString> getCustomValues() {
        return customValues;
    }

    public List<Integer> getFeatures() {
        return features;
    }

    public static final class Builder {
        private Context context;
        private Ffl2Manager store;
        private long updateIntervalSeconds;
        private String serverUrl;
        private String guid;
        private int productCode;
        private final List<Integer> additionalProductCodes = new ArrayList<>();
        private SparseArray<ByteString> customValues;
        private final List<Integer> features = new ArrayList<>();

        private Builder() {
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setFfl2Manager(Ffl2Manager store) {
            this.store = store;
            return this;
        }

        public Builder setUpdateInterval(long seconds) {
            this.updateIntervalSeconds = seconds;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setIdentifier(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setProductCode(int productCode) {
            this.productCode = productCode;
            return this;
        }

        public Builder addFeature(int feature) {
            features.add(feature);
            return this;
        }

        public AdcConfig build() {
            return new AdcConfig(this);
        }
    }
}
