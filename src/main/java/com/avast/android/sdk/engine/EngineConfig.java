/*
 * The engine's configuration, fixed once built. A Builder starts empty or as a copy of an existing
 * config, so a caller changes one value by copying the live config and building again.
 * customVpsServer / customDiffServer, when set, replace the default update servers
 * (ServerManager); the app sets them from a setting so updates come from a server it chooses.
 */
package com.avast.android.sdk.engine;

import android.content.ComponentName;
import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class EngineConfig {

    private final String guid;
    private final String apiKey;
    private final String advertisingId;
    private final long urlInfoCallerId;
    private final String urlInfoApiKey;
    private final Logger logger;
    private final boolean vpsUpdatesAllowed;
    private final boolean automaticVpsUpdates;
    private final boolean diffUpdateEnabled;
    private final boolean diffUpdateFallbackEnabled;
    private final boolean scanReporting;
    private final boolean webLogging;
    private final boolean pupDetection;
    private final boolean networkConnectionsEnabled;
    private final int appVersionCode;
    private final String appVersionName;
    private final Map<String, ComponentName> components;
    private final Uri customVpsServer;
    private final Uri customDiffServer;

    private EngineConfig(Builder b) {
        guid = b.guid;
        apiKey = b.apiKey;
        advertisingId = b.advertisingId;
        urlInfoCallerId = b.urlInfoCallerId;
        urlInfoApiKey = b.urlInfoApiKey;
        logger = b.logger;
        vpsUpdatesAllowed = b.vpsUpdatesAllowed;
        automaticVpsUpdates = b.automaticVpsUpdates;
        diffUpdateEnabled = b.diffUpdateEnabled;
        diffUpdateFallbackEnabled = b.diffUpdateFallbackEnabled;
        scanReporting = b.scanReporting;
        webLogging = b.webLogging;
        pupDetection = b.pupDetection;
        networkConnectionsEnabled = b.networkConnectionsEnabled;
        appVersionCode = b.appVersionCode;
        appVersionName = b.appVersionName;
        components = Collections.unmodifiableMap(new HashMap<>(b.components));
        customVpsServer = b.customVpsServer;
        customDiffServer = b.customDiffServer;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(EngineConfig config) {
        return new Builder(config);
    }

    public String getGuid() { return guid; }
    public String getApiKey() { return apiKey; }
    public String getAdvertisingId() { return advertisingId; }
    public long getUrlInfoCallerId() { return urlInfoCallerId; }
    public String getUrlInfoApiKey() { return urlInfoApiKey; }
    public Logger getLogger() { return logger; }
    public boolean isVpsUpdatesAllowed() { return vpsUpdatesAllowed; }
    public boolean isAutomaticVpsUpdates() { return automaticVpsUpdates; }
    public boolean isDiffUpdateEnabled() { return diffUpdateEnabled; }
    public boolean isDiffUpdateFallbackEnabled() { return diffUpdateFallbackEnabled; }
    public boolean isScanReportingEnabled() { return scanReporting; }
    public boolean isWebLoggingEnabled() { return webLogging; }
    public boolean isPupDetectionEnabled() { return pupDetection; }
    public boolean isNetworkConnectionsEnabled() { return networkConnectionsEnabled; }
    public int getAppVersionCode() { return appVersionCode; }
    public String getAppVersionName() { return appVersionName; }
    public Map<String, ComponentName> getComponents() { return components; }
    public Uri getCustomVpsServer() { return customVpsServer; }
    public Uri getCustomDiffServer() { return customDiffServer; }

    /**
     * The key the default server names are derived from (ServerManager hashes it): the API key,
     * or the guid when there is none.
     */
    public String getConfigKey() {
        return apiKey != null ? apiKey : guid;
    }

    public static class Builder {
        private String guid;
        private String apiKey;
        private String advertisingId;
        private long urlInfoCallerId;
        private String urlInfoApiKey;
        private Logger logger;
        private boolean vpsUpdatesAllowed = true;
        private boolean automaticVpsUpdates = true;
        private boolean diffUpdateEnabled;
        private boolean diffUpdateFallbackEnabled = true;
        private boolean scanReporting;
        private boolean webLogging;
        private boolean pupDetection;
        private boolean networkConnectionsEnabled = true;
        private int appVersionCode;
        private String appVersionName;
        private Map<String, ComponentName> components = new HashMap<>();
        private Uri customVpsServer;
        private Uri customDiffServer;

        Builder() {
        }

        Builder(EngineConfig c) {
            guid = c.guid;
            apiKey = c.apiKey;
            advertisingId = c.advertisingId;
            urlInfoCallerId = c.urlInfoCallerId;
            urlInfoApiKey = c.urlInfoApiKey;
            logger = c.logger;
            vpsUpdatesAllowed = c.vpsUpdatesAllowed;
            automaticVpsUpdates = c.automaticVpsUpdates;
            diffUpdateEnabled = c.diffUpdateEnabled;
            diffUpdateFallbackEnabled = c.diffUpdateFallbackEnabled;
            scanReporting = c.scanReporting;
            webLogging = c.webLogging;
            pupDetection = c.pupDetection;
            networkConnectionsEnabled = c.networkConnectionsEnabled;
            appVersionCode = c.appVersionCode;
            appVersionName = c.appVersionName;
            components = new HashMap<>(c.components);
            customVpsServer = c.customVpsServer;
            customDiffServer = c.customDiffServer;
        }

        public Builder setGuid(String guid) { this.guid = guid; return this; }
        public Builder setApiKey(String apiKey) { this.apiKey = apiKey; return this; }
        public Builder setAdvertisingId(String advertisingId) { this.advertisingId = advertisingId; return this; }
        public Builder setUrlInfo(long callerId, String apiKey) { urlInfoCallerId = callerId; urlInfoApiKey = apiKey; return this; }
        public Builder setLogger(Logger logger) { this.logger = logger; return this; }
        public Builder setVpsUpdatesAllowed(boolean allowed) { vpsUpdatesAllowed = allowed; return this; }
        public Builder setAutomaticVpsUpdates(boolean automatic) { automaticVpsUpdates = automatic; return this; }
        public Builder setVpsDiffUpdatesEnabled(boolean enabled) { diffUpdateEnabled = enabled; return this; }
        public Builder setScanReporting(boolean enabled) { scanReporting = enabled; return this; }
        public Builder setWebLogging(boolean enabled) { webLogging = enabled; return this; }
        public Builder setPupDetection(boolean enabled) { pupDetection = enabled; return this; }
        public Builder setAppVersionCode(int versionCode) { appVersionCode = versionCode; return this; }
        public Builder setAppVersionName(String versionName) { appVersionName = versionName; return this; }
        public Builder setComponents(Map<String, ComponentName> components) { this.components = new HashMap<>(components); return this; }
        public Builder setCustomVpsServer(Uri server) { customVpsServer = server; return this; }
        public Builder setCustomDiffServer(Uri server) { customDiffServer = server; return this; }

        public EngineConfig build() {
            return new EngineConfig(this);
        }
    }
}
