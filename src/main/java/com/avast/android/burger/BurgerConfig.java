package com.avast.android.burger;

import com.avast.android.burger.internal.backend.BackendEndpoints;
import com.avast.android.burger.internal.config.ABNTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Settings of the telemetry client: who the client is (product, guid, profile, partner), how
 * events are batched and sent (capacities, intervals) and where they go (backend type, or an
 * analytics URL that replaces the backend's).
 */
public final class BurgerConfig {

    public static final long DEFAULT_SENDING_INTERVAL = TimeUnit.HOURS.toMillis(8);
    public static final long DEFAULT_HEARTBEAT_INTERVAL = TimeUnit.DAYS.toMillis(1);
    public static final int DEFAULT_ENVELOPE_CAPACITY = 20;
    public static final int DEFAULT_QUEUE_CAPACITY = 500;

    private final Builder values;

    private BurgerConfig(Builder builder) {
        values = builder.copy();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Builder toBuilder() {
        return values.copy();
    }

    public int getProductCode() {
        return values.productCode;
    }

    public int getProductEventTypePrefix() {
        return values.productEventTypePrefix;
    }

    public String getProductVersion() {
        return values.productVersion;
    }

    public String getGuid() {
        return values.guid;
    }

    public String getAuid() {
        return values.auid;
    }

    public String getProfileId() {
        return values.profileId;
    }

    public String getMachineId() {
        return values.machineId;
    }

    public String getVpnName() {
        return values.vpnName;
    }

    public String getPartnerId() {
        return values.partnerId;
    }

    public int getVariant() {
        return values.variant;
    }

    public int getBuildVariant() {
        return values.buildVariant;
    }

    public String getWalletKey() {
        return values.walletKey;
    }

    public String getContainerId() {
        return values.containerId;
    }

    public long getConfigVersion() {
        return values.configVersion;
    }

    public int getEnvelopeCapacity() {
        return values.envelopeCapacity;
    }

    public int getQueueCapacity() {
        return values.queueCapacity;
    }

    public long getSendingInterval() {
        return values.sendingInterval;
    }

    public long getHeartbeatInterval() {
        return values.heartbeatInterval;
    }

    public List<String> getFilteringRules() {
        return values.filteringRules;
    }

    public List<ABNTest> getAbnTests() {
        return values.abnTests;
    }

    public boolean isFlushOnConfigVersionChanged() {
        return values.flushOnConfigVersionChanged;
    }

    public int getLogLevel() {
        return values.logLevel;
    }

    public BackendEndpoints.Environment getBackendType() {
        return values.backendType;
    }

    /**
     * The analytics URL that replaces the backend type's, or null.
     */
    public String getAnalyticsUrl() {
        return values.analyticsUrl;
    }

    /**
     * The auth server URL that replaces the backend type's auth host, or null.
     */
    public String getAuthUrl() {
        return values.authUrl;
    }

    public OkHttpClient getOkHttpClient() {
        return values.okHttpClient;
    }

    public boolean isEulaNotAccepted() {
        return values.eulaNotAccepted;
    }

    @Override
    public String toString() {
        return "BurgerConfig{productCode=" + values.productCode
                + ", productEventTypePrefix=" + values.productEventTypePrefix
                + ", productVersion=" + values.productVersion
                + ", partnerId=" + values.partnerId
                + ", variant=" + values.variant
                + ", configVersion=" + values.configVersion
                + ", envelopeCapacity=" + values.envelopeCapacity
                + ", queueCapacity=" + values.queueCapacity
                + ", sendingInterval=" + values.sendingInterval
                + ", heartbeatInterval=" + values.heartbeatInterval
                + ", filteringRules=" + values.filteringRules
                + ", abnTests=" + values.abnTests
                + ", backendType=" + values.backendType + "}";
    }

    public static final class Builder {
        private int productCode;
        private int productEventTypePrefix;
        private String productVersion;
        private String guid;
        private String auid;
        private String profileId;
        private String machineId;
        private String vpnName;
        private String partnerId;
        private int variant;
        private int buildVariant;
        private String walletKey;
        private String containerId;
        private long configVersion;
        private int envelopeCapacity = DEFAULT_ENVELOPE_CAPACITY;
        private int queueCapacity = DEFAULT_QUEUE_CAPACITY;
        private long sendingInterval = DEFAULT_SENDING_INTERVAL;
        private long heartbeatInterval = DEFAULT_HEARTBEAT_INTERVAL;
        private List<String> filteringRules;
        private List<ABNTest> abnTests;
        private boolean flushOnConfigVersionChanged = true;
        private int logLevel = android.util.Log.WARN;
        private BackendEndpoints.Environment backendType = BackendEndpoints.Environment.Production;
        private String analyticsUrl;
        private String authUrl;
        private OkHttpClient okHttpClient;
        private boolean eulaNotAccepted;

        private Builder() {
        }

        private Builder copy() {
            Builder copy = new Builder();
            copy.productCode = productCode;
            copy.productEventTypePrefix = productEventTypePrefix;
            copy.productVersion = productVersion;
            copy.guid = guid;
            copy.auid = auid;
            copy.profileId = profileId;
            copy.machineId = machineId;
            copy.vpnName = vpnName;
            copy.partnerId = partnerId;
            copy.variant = variant;
            copy.buildVariant = buildVariant;
            copy.walletKey = walletKey;
            copy.containerId = containerId;
            copy.configVersion = configVersion;
            copy.envelopeCapacity = envelopeCapacity;
            copy.queueCapacity = queueCapacity;
            copy.sendingInterval = sendingInterval;
            copy.heartbeatInterval = heartbeatInterval;
            copy.filteringRules = filteringRules;
            copy.abnTests = abnTests;
            copy.flushOnConfigVersionChanged = flushOnConfigVersionChanged;
            copy.logLevel = logLevel;
            copy.backendType = backendType;
            copy.analyticsUrl = analyticsUrl;
            copy.authUrl = authUrl;
            copy.okHttpClient = okHttpClient;
            copy.eulaNotAccepted = eulaNotAccepted;
            return copy;
        }

        public Builder setProductCode(int productCode) {
            this.productCode = productCode;
            return this;
        }

        public Builder setProductEventTypePrefix(int productEventTypePrefix) {
            this.productEventTypePrefix = productEventTypePrefix;
            return this;
        }

        public Builder setProductVersion(String productVersion) {
            this.productVersion = productVersion;
            return this;
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setAuid(String auid) {
            this.auid = auid;
            return this;
        }

        public Builder setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public Builder setMachineId(String machineId) {
            this.machineId = machineId;
            return this;
        }

        public Builder setVpnName(String vpnName) {
            this.vpnName = vpnName;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder setVariant(int variant) {
            this.variant = variant;
            return this;
        }

        public Builder setBuildVariant(int buildVariant) {
            this.buildVariant = buildVariant;
            return this;
        }

        public Builder setWalletKey(String walletKey) {
            this.walletKey = walletKey;
            return this;
        }

        public Builder setContainerId(String containerId) {
            this.containerId = containerId;
            return this;
        }

        public Builder setConfigVersion(long configVersion) {
            this.configVersion = configVersion;
            return this;
        }

        public Builder setEnvelopeCapacity(int envelopeCapacity) {
            this.envelopeCapacity = envelopeCapacity;
            return this;
        }

        public Builder setQueueCapacity(int queueCapacity) {
            this.queueCapacity = queueCapacity;
            return this;
        }

        public Builder setSendingInterval(long sendingInterval) {
            this.sendingInterval = sendingInterval;
            return this;
        }

        public Builder setHeartbeatInterval(long heartbeatInterval) {
            this.heartbeatInterval = heartbeatInterval;
            return this;
        }

        public Builder setFilteringRules(List<String> filteringRules) {
            this.filteringRules = filteringRules == null ? null
                    : Collections.unmodifiableList(new ArrayList<String>(filteringRules));
            return this;
        }

        public Builder setAbnTests(List<ABNTest> abnTests) {
            this.abnTests = abnTests == null ? null
                    : Collections.unmodifiableList(new ArrayList<ABNTest>(abnTests));
            return this;
        }

        public Builder setFlushOnConfigVersionChanged(boolean flushOnConfigVersionChanged) {
            this.flushOnConfigVersionChanged = flushOnConfigVersionChanged;
            return this;
        }

        /**
         * An android.util.Log priority (VERBOSE .. ASSERT).
         */
        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setBackendType(BackendEndpoints.Environment backendType) {
            this.backendType = backendType;
            return this;
        }

        public Builder setAnalyticsUrl(String analyticsUrl) {
            this.analyticsUrl = analyticsUrl;
            return this;
        }

        public Builder setAuthUrl(String authUrl) {
            this.authUrl = authUrl;
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public Builder setEulaNotAccepted(boolean eulaNotAccepted) {
            this.eulaNotAccepted = eulaNotAccepted;
            return this;
        }

        public BurgerConfig build() {
            return new BurgerConfig(this);
        }
    }
}
