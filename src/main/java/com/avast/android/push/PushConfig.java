/*
 * Collects the library settings through the nested builder. Its build() checks the mandatory
 * values and then passes itself to the private constructor, so a PushConfig only exists after that
 * check has passed. PushManager reads the config in init. ServerRegistrar, the two API providers
 * and the message handler use the getters to build requests and REST adapters. The builder always
 * seeds the module list with "PUSH" and appends one module name per module listener. The module
 * list sent at registration therefore follows the listeners that were added. equals, hashCode and
 * toString cover every field.
 */
package com.avast.android.push;

import android.content.Context;

import com.avast.push.proto.AvastId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit.RestAdapter;
import retrofit.client.Client;

/**
 * Container class for all the configuration of the library.
 */
@SuppressWarnings("unused")
public class PushConfig {

    /**
     * Never null, because build() rejects a builder without it.
     */
    private final Context applicationContext;
    /**
     * May be null when at least one module listener was added instead.
     */
    private final PushMessageListener pushMessageListener;
    private final List<ModulePushListener> modulePushListeners;
    /**
     * Looked up by name in getConditionResolver; an unknown name yields null.
     */
    private final Map<String, ConditionResolver> conditionResolvers;
    /**
     * Used as the HTTP client by both PushApiProvider and HeartBeatApiProvider.
     */
    private final Client ffl2Client;
    private final String productId;
    private final String pushServerUrl;
    private final List<AvastId> avastIds;
    /**
     * Always starts with "PUSH", followed by one name per added module listener, in the order they
     * were added.
     */
    private final List<String> modules;
    private final Set<String> tags;
    /**
     * Null means the providers leave Retrofit's own default log level in place.
     */
    private final RestAdapter.LogLevel logLevel;
    private final boolean newInstall;
    private final boolean registrationDelayed;

    private PushConfig(PushConfigBuilder builder) {
        applicationContext = builder.applicationContext;
        pushMessageListener = builder.pushMessageListener;
        // Listeners, resolvers and ids are copied into new collections, so adding to the builder
        // after build() does not change these three.
        modulePushListeners = new ArrayList<>(builder.modulePushListeners);
        conditionResolvers = new HashMap<>(builder.conditionResolvers);
        ffl2Client = builder.client;
        productId = builder.productId;
        pushServerUrl = builder.pushServerUrl;
        avastIds = new ArrayList<>(builder.avastIds);
        modules = new ArrayList<>(builder.modules);
        tags = builder.tags;
        logLevel = builder.logLevel;
        // Unboxes the builder's Boolean; build() has already ensured it is non-null, so this
        // cannot throw.
        newInstall = builder.newInstall;
        registrationDelayed = builder.registrationDelayed;
    }

    /**
     * @return New {@link PushConfigBuilder} for convenient creation of {@link PushConfig}.
     */
    public static PushConfigBuilder builder() {
        return new PushConfigBuilder();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public PushMessageListener getPushMessageListener() {
        return pushMessageListener;
    }

    public List<ModulePushListener> getModulePushListeners() {
        return modulePushListeners;
    }

    /**
     * Returns null when no resolver was stored under the name.
     */
    public ConditionResolver getConditionResolver(String name) {
        return conditionResolvers.get(name);
    }

    public Client getFfl2Client() {
        return ffl2Client;
    }

    public String getProductId() {
        return productId;
    }

    public String getPushServerUrl() {
        return pushServerUrl;
    }

    public List<AvastId> getAvastIds() {
        return avastIds;
    }

    public List<String> getModules() {
        return modules;
    }

    public Set<String> getTags() {
        return tags;
    }

    public RestAdapter.LogLevel getLogLevel() {
        return logLevel;
    }

    public boolean isNewInstall() {
        return newInstall;
    }

    public boolean isRegistrationDelayed() {
        return registrationDelayed;
    }

    /**
     * Context, client, productId and pushServerUrl are dereferenced without null checks because
     * build() guarantees them. The listener and the log level may be null, so they are compared
     * null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PushConfig that = (PushConfig) o;

        if (newInstall != that.newInstall) {
            return false;
        }
        if (registrationDelayed != that.registrationDelayed) {
            return false;
        }
        if (!applicationContext.equals(that.applicationContext)) {
            return false;
        }
        if (pushMessageListener != null ? !pushMessageListener.equals(that.pushMessageListener) : that.pushMessageListener != null) {
            return false;
        }
        if (!modulePushListeners.equals(that.modulePushListeners)) {
            return false;
        }
        if (!conditionResolvers.equals(that.conditionResolvers)) {
            return false;
        }
        if (!ffl2Client.equals(that.ffl2Client)) {
            return false;
        }
        if (!productId.equals(that.productId)) {
            return false;
        }
        if (!pushServerUrl.equals(that.pushServerUrl)) {
            return false;
        }
        if (!avastIds.equals(that.avastIds)) {
            return false;
        }
        if (!modules.equals(that.modules)) {
            return false;
        }
        if (!tags.equals(that.tags)) {
            return false;
        }
        return !(logLevel != null ? !logLevel.equals(that.logLevel) : that.logLevel != null);

    }

    /**
     * Folds the fields with multiplier 31 and uses the same fields as equals. A null listener or
     * log level adds 0, and each flag adds 1 when true or 0 when false.
     */
    @Override
    public int hashCode() {
        int result = applicationContext.hashCode();
        result = 31 * result + (pushMessageListener != null ? pushMessageListener.hashCode() : 0);
        result = 31 * result + modulePushListeners.hashCode();
        result = 31 * result + conditionResolvers.hashCode();
        result = 31 * result + ffl2Client.hashCode();
        result = 31 * result + productId.hashCode();
        result = 31 * result + pushServerUrl.hashCode();
        result = 31 * result + avastIds.hashCode();
        result = 31 * result + modules.hashCode();
        result = 31 * result + tags.hashCode();
        result = 31 * result + (logLevel != null ? logLevel.hashCode() : 0);
        result = 31 * result + (newInstall ? 1 : 0);
        result = 31 * result + (registrationDelayed ? 1 : 0);
        return result;
    }

    /**
     * Printed in full by PushManager.init's log line, including the context's and client's own
     * toString output.
     */
    @Override
    public String toString() {
        return "PushConfig{" +
                "mApplicationContext=" + applicationContext +
                ", mPushMessageListener=" + pushMessageListener +
                ", mModulePushMessageListener=" + modulePushListeners +
                ", mConditionResolvers=" + conditionResolvers +
                ", mFfl2Client=" + ffl2Client +
                ", mProductId='" + productId + '\'' +
                ", mPushServerUrl='" + pushServerUrl + '\'' +
                ", mAvastIds=" + avastIds +
                ", mModules=" + modules +
                ", mTags=" + tags +
                ", mLogLevel=" + logLevel +
                ", mNewInstall=" + newInstall +
                ", mRegistrationDelayed=" + registrationDelayed +
                '}';
    }

    /**
     * Helper class to validate and build a config.
     */
    @SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
    public static class PushConfigBuilder {

        // Mirrors PushConfig's fields; newInstall is a Boolean so that null can mark "never set",
        // which isValid rejects.
        private Context applicationContext;
        private PushMessageListener pushMessageListener;
        private List<ModulePushListener> modulePushListeners;
        private Map<String, ConditionResolver> conditionResolvers;
        private Client client;
        private String productId;
        private String pushServerUrl;
        private List<AvastId> avastIds;
        private List<String> modules;
        private Set<String> tags;
        private RestAdapter.LogLevel logLevel;
        private Boolean newInstall;
        private boolean registrationDelayed;

        // Reached only through PushConfig.builder(). It seeds every collection so the add methods
        // never meet null, and it puts "PUSH" first in the module list.
        private PushConfigBuilder() {
            modulePushListeners = new ArrayList<>();
            avastIds = new ArrayList<>();
            modules = new ArrayList<>();
            modules.add("PUSH");
            tags = new HashSet<>();
            conditionResolvers = new HashMap<>();
        }

        /**
         * Sets application context.
         *
         * @param context Application context.
         */
        public PushConfigBuilder setApplicationContext(Context context) {
            this.applicationContext = context;
            return this;
        }

        /**
         * Sets the listener for push events.
         *
         * @param pushMessageListener Push message listener.
         */
        public PushConfigBuilder setPushMessageListener(PushMessageListener pushMessageListener) {
            this.pushMessageListener = pushMessageListener;
            return this;
        }

        /**
         * Adds the listener for event push messages.
         *
         * @param modulePushMessageListener Module message listener.
         */
        public PushConfigBuilder addModulePushListener(ModulePushListener modulePushMessageListener) {
            // Both lists grow together. getModuleName is called right away, so a null listener
            // fails here with a NullPointerException.
            this.modulePushListeners.add(modulePushMessageListener);
            this.modules.add(modulePushMessageListener.getModuleName());
            return this;
        }

        /**
         * Sets instance of {@link Client} to use when communicating with backend.
         *
         * @param ffl2Client FFL2 client instance.
         */
        public PushConfigBuilder setClient(Client ffl2Client) {
            this.client = ffl2Client;
            return this;
        }

        /**
         * Sets product id.
         *
         * @param productId Product id.
         */
        public PushConfigBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Sets product push server URL.
         *
         * @param pushServerUrl Push server URL for product.
         */
        public PushConfigBuilder setPushServerUrl(String pushServerUrl) {
            this.pushServerUrl = pushServerUrl;
            return this;
        }

        /**
         * Adds an Avast ID for the current user.
         *
         * @param type  AvastID type.
         * @param value AvastID value.
         */
        public PushConfigBuilder addAvastId(int type, String value) {
            // Each call appends one built id entry; the order is kept and duplicates are not
            // removed.
            AvastId avastId = new AvastId.Builder().type(type).value(value).build();
            this.avastIds.add(avastId);
            return this;
        }

        /**
         * Sets logging log level when using Retrofit.
         *
         * @param logLevel Log level.
         */
        public PushConfigBuilder setLogLevel(RestAdapter.LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /**
         * Specifies whether the application was installed for the first time.
         *
         * @param newInstall True if the application was installed for the first time.
         */
        public PushConfigBuilder setNewInstall(boolean newInstall) {
            // Any explicit call, even with false, sets the Boolean and satisfies that requirement
            // in isValid.
            this.newInstall = newInstall;
            return this;
        }

        /**
         * @param registrationDelayed If set to true, Push will delay server registration even after initialization.
         * @see PushManager#setRegistrationAllowed(boolean)
         */
        public PushConfigBuilder setRegistrationDelayed(boolean registrationDelayed) {
            // Defaults to false when never called, so registration starts right after
            // PushManager.init.
            this.registrationDelayed = registrationDelayed;
            return this;
        }

        // Example: context, client, productId, URL and newInstall set, with no message listener
        // but one module listener, is valid; with neither kind of listener it is invalid. Log
        // level, ids and registrationDelayed are optional.
        private boolean isValid() {
            return applicationContext != null
                && (pushMessageListener != null || !modulePushListeners.isEmpty())
                && client != null
                && productId != null
                && pushServerUrl != null
                && newInstall != null;
        }

        /**
         * Builds final {@link PushConfig}.
         *
         * @throws IllegalArgumentException If any of mandatory config parameters is missing.
         */
        public PushConfig build() {
            // The exception does not say which value is missing; check the conditions in isValid.
            if (!isValid()) {
                throw new IllegalArgumentException("Some of the mandatory arguments are missing");
            }

            return new PushConfig(this);
        }
    }
}
