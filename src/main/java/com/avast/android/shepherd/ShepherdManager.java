package com.avast.android.shepherd;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.avast.android.shepherd.obfuscated.ConfigNotifier;
import com.avast.android.shepherd.obfuscated.ConfigProto;
import com.avast.android.shepherd.obfuscated.ConfigStorage;
import com.avast.android.shepherd.obfuscated.ShepherdLog;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Loads and persists configuration provided by Shepherd. The config is stored as a raw byte array. The best way to
 * obtain a member of this class is using {@link #getInstance(Context)} method.
 */
public class ShepherdManager implements ConfigNotifier.ConfigUpdateListener {

    /**
     * A listener interface for ShepherdManager events.
     */
    public interface ManagerListener {
        /**
         * Called when the configuration or the installation GUID of the manager has changed.
         * 
         * @param manager the ShepherdManager that changed
         */
        public void onManagerChanged(ShepherdManager manager);
    }

    /**
     * A helper class that makes it easy to access common configuration item.
     */
    public final class ConfigAccessor {

        /**
         * Null until a config with a common config is applied. While set, every getter reads from
         * it before falling back to the default.
         */
        private ConfigProto.CommonConfig overrideConfig = null;

        /**
         * Never null, because the constructor rejects a default config that has no common config.
         */
        private final ConfigProto.CommonConfig defaultConfig;

        /**
         * The default must carry a common config or this throws IllegalArgumentException. The
         * override may be null or lack one, and then only the default is used.
         */
        private ConfigAccessor(ConfigProto.ConfigMessage defaultConfig, ConfigProto.ConfigMessage overrideConfig) {
            if(!defaultConfig.hasCommonConfig()) {
                throw new IllegalArgumentException("Default config must have common config set");
            }
            this.defaultConfig = defaultConfig.getCommonConfig();
            setConfig(overrideConfig);
        }

        /**
         * Set this config as the config to override the default config.
         * @param overrideConfig the config that overrides the default config
         */
        private void setConfig(ConfigProto.ConfigMessage overrideConfig) {
            // The current override stays untouched when the config is null or has no common config.
            if(overrideConfig != null && overrideConfig.hasCommonConfig()) {
                // Once set, the override is only replaced and never cleared, so a later config
                // without a common config keeps the previous override.
                this.overrideConfig = overrideConfig.getCommonConfig();
            }
        }
        
        /**
         * Compute the bucket of this installation.
         * 
         * 1. Parse the installation GUID.
         * 2. Take its least significant 64 bits.
         * 3. Compute the absolute value of these bits.
         * 4. Compute modulo 10000 of this number.
         * 
         * This should give a bucket in the 0-10000 range.
         * 
         * @return the bucket of this installation
         */
        private long computeBucket() {
            // Throws IllegalArgumentException if installationGuid is not in UUID string form.
            // evaluateRule calls this only after checking that the GUID is non-empty.
            UUID guid = UUID.fromString(installationGuid);
            
            // get the 64 least significant bits
            long mostSignificant64 = guid.getLeastSignificantBits();
            // Example: least significant bits of -123456789 give 123456789 % 10000 = 6789.
            return Math.abs(mostSignificant64) % 10000;
        }

        /**
         * Returns testing rules parameters.
         * @return the rules stored in the config
         */
        private List<ConfigProto.RuleConfig> getTestRules() {
            // Locks the singleton, which is the same monitor the other getters and
            // loadInstallationGuid use.
            synchronized (instance) {
                List<ConfigProto.RuleConfig> list = null;
                // An override's rule list replaces the default list entirely, even when it is
                // empty. The two lists are never merged.
                if(overrideConfig != null) {
                    list = overrideConfig.getTestRulesList();
                } else {
                    list = defaultConfig.getTestRulesList();
                }
                return list;
            }

        }

        /**
         * Evaluate a rule on this device. A rule with a version lower than 2 is ignored; otherwise the
         * bucket assigned to this installation selects one of the rule's tests according to their weights.
         * @param ruleConfig the rule to evaluate
         * @return the name of the chosen test, null if the rule could not be executed
         */
        private String evaluateRule(ConfigProto.RuleConfig ruleConfig) {
            // Rules below version 2 are rejected before any of their tests are looked at.
            if(ruleConfig.getVersion() < 2) {
                ShepherdLog.warn("Rule " + ruleConfig.getName() + " is in invalid format");
                return null;
            }
            
            // Without a GUID there is no bucket, so every rule yields null and is left out of the
            // rules string.
            if(TextUtils.isEmpty(installationGuid)) {
                // if no installation guid is set, give up
                ShepherdLog.error("Unable to retrieve tests");
                return null;
            }
            
            // The bucket depends only on the GUID, so an installation keeps landing in the same
            // test while the rule is unchanged.
            long bucket = computeBucket();
            float currentMinimum = 0;
            
            // Tests cover consecutive slices of the 0..9999 bucket range in list order, with each
            // weight scaled by 100. Example: weights 30 and 70 give slices [0,3000) and
            // [3000,10000), and bucket 4521 picks the second test.
            for (ConfigProto.TestConfig test : ruleConfig.getTestsList()) {
                // A malformed test makes the whole rule yield null, unless an earlier test already
                // matched.
                if(test == null || !test.hasName() || !test.hasWeight()) {
                    ShepherdLog.warn("Rule " + ruleConfig.getName() + " is in invalid format");
                    return null;
                }
                
                float weight = test.getWeight();
                // chosenTestMinimum is the exclusive upper bound and chosenTestMaximum the
                // inclusive lower bound of this test's slice.
                float chosenTestMinimum = 100 * (currentMinimum + weight);
                float chosenTestMaximum = 100 * currentMinimum;
                boolean chosen = (bucket < chosenTestMinimum && bucket >= chosenTestMaximum);
                if (chosen) {
                    // we found the test
                    return test.getName();
                }
                
                // If the weights sum to less than 100, buckets past the last slice match no test
                // and the method returns null.
                currentMinimum += weight;
            }
            
            // fall-through if we didn't find the suitable test
            return null;
        }

        /**
         * Returns config string.
         * 
         * @return configString
         */
        public String getConfigString() {
            synchronized (instance) {
                String value = "";
                // Unlike the rule list, a missing config string in the override falls back to the
                // default's value.
                if (overrideConfig != null && overrideConfig.hasConfigString()) {
                    value = overrideConfig.getConfigString().getValue();
                } else {
                    value = defaultConfig.getConfigString().getValue();
                }
                return value;
            }
        }

        /**
         * Returns the enabled flag.
         * 
         * @return true if enabled
         */
        public boolean isEnabled() {
            synchronized (instance) {
                boolean value = true;
                // Falls back to the default field when the override lacks it.
                if (overrideConfig != null && overrideConfig.hasEnabled()) {
                    value = overrideConfig.getEnabled();
                } else {
                    value = defaultConfig.getEnabled();
                }
                return value;
            }
        }

        /**
         * Returns flag (true if the flag is enabled, false otherwise).
         * 
         * @return true if enabled
         */
        public boolean isFlagEnabled() {
            synchronized (instance) {
                boolean value = true;
                if (overrideConfig != null && overrideConfig.hasFlagEnabled()) {
                    value = overrideConfig.getFlagEnabled();
                } else {
                    value = defaultConfig.getFlagEnabled();
                }
                return value;
            }
        }

        /**
         * Evaluate test rules and return string in the format "testName1:testValue1;testName2:testValue2;..."
         * 
         * @return string with semicolon separated test names and values
         */
        public String getTestRulesString() {
            // Example output: rule "a" choosing "x" and rule "b" choosing "y" give "a:x;b:y;",
            // including the trailing semicolon. Returns an empty string when no rule yields a
            // test.
            List<ConfigProto.RuleConfig> rules = getTestRules();

            StringBuilder sb = new StringBuilder();
            if (rules != null && !rules.isEmpty()) {
                for (ConfigProto.RuleConfig rule : rules) {
                    // Null or nameless rules are skipped with a warning, and the remaining rules
                    // are still evaluated.
                    if(rule == null || ! rule.hasName()) {
                        ShepherdLog.warn("Unable to parse invalid test rule");
                        continue;
                    }
                    
                    // try to execute this rule
                    String chosenTestName = evaluateRule(rule);
                    if (chosenTestName != null) {
                        sb.append(rule.getName());
                        sb.append(":");
                        sb.append(chosenTestName);
                        sb.append(";");
                    }
                }
            }

            return sb.toString();
        }

        /**
         * Runs on every config update once the accessor exists. The snapshot is rebuilt from the
         * whole new config, even when the override was kept.
         */
        protected void applyConfig(ConfigProto.ConfigMessage config) {
            setConfig(config);
            
            // create a snapshot from this config
            snapshot = new ConfigMap(config);
        }
    }

    /**
     * A helper class that makes it easy to access connection configuration item.
     */
    public final static class ConnectionSettings {
        private ConfigProto.ConnectionConfig connectionConfig;

        /**
         * Keeps the last connection config seen. A config without one leaves it unchanged.
         */
        private void readConfig(ConfigProto.ConfigMessage config) {
            if (config != null && config.hasConnectionConfig()) {
                connectionConfig = config.getConnectionConfig();
            }
        }

        protected void applyConfig(ConfigProto.ConfigMessage config) {
            readConfig(config);
        }

    }

    /**
     * A helper class that makes it easy to access report configuration item.
     */
    public final static class ReportSettings {
        private ConfigProto.ReportConfig reportConfig;

        /**
         * Keeps the last report config seen. A config without one leaves it unchanged.
         */
        private void readConfig(ConfigProto.ConfigMessage config) {
            if (config != null && config.hasReportConfig()) {
                reportConfig = config.getReportConfig();
            }
        }

        protected void applyConfig(ConfigProto.ConfigMessage config) {
            readConfig(config);
        }
    }

    /**
     * A helper class that makes it easy to access update configuration item.
     */
    public final static class UpdateSettings {
        private ConfigProto.UpdateConfig updateConfig;

        /**
         * Keeps the last update config seen. A config without one leaves it unchanged.
         */
        private void readConfig(ConfigProto.ConfigMessage config) {
            if (config != null && config.hasUpdateConfig()) {
                updateConfig = config.getUpdateConfig();
            }
        }

        protected void applyConfig(ConfigProto.ConfigMessage config) {
            readConfig(config);
        }
    }

    /**
     * Holds no state and receives nothing in onConfigUpdate.
     */
    public final static class PlaceholderSettings {
    }

    /**
     * A helper class that makes it easy to access scan configuration item.
     */
    public final static class ScanSettings {
        private ConfigProto.ScanConfig scanConfig;

        private void readConfig(ConfigProto.ConfigMessage config) {
            // Scan config is read from inside the common config, not from the top-level message. A
            // config lacking it leaves the previous value.
            if (config != null && config.hasCommonConfig() && config.getCommonConfig().hasScanConfig()) {
                scanConfig = config.getCommonConfig().getScanConfig();
            }
        }

        protected void applyConfig(ConfigProto.ConfigMessage config) {
            readConfig(config);
        }
    }

    /**
     * A helper class that makes it easy to access detection configuration item.
     */
    public final static class DetectionSettings {
        private ConfigProto.DetectionConfig detectionConfig;

        /**
         * Reads from inside the common config. A config lacking it leaves the previous value.
         */
        private void readConfig(ConfigProto.ConfigMessage config) {
            if (config != null && config.hasCommonConfig() && config.getCommonConfig().hasDetectionConfig()) {
                detectionConfig = config.getCommonConfig().getDetectionConfig();
            }
        }

        protected void applyConfig(ConfigProto.ConfigMessage config) {
            readConfig(config);
        }

    }

    /**
     * A helper class that makes it easy to access schedule configuration item.
     */
    public final static class ScheduleSettings {
        private ConfigProto.ScheduleConfig scheduleConfig;

        /**
         * Reads from inside the common config. A config lacking it leaves the previous value.
         */
        private void readConfig(ConfigProto.ConfigMessage config) {
            if (config != null && config.hasCommonConfig() && config.getCommonConfig().hasScheduleConfig()) {
                scheduleConfig = config.getCommonConfig().getScheduleConfig();
            }
        }

        protected void applyConfig(ConfigProto.ConfigMessage config) {
            readConfig(config);
        }

    }

    /**
     * A helper class that makes it easy to access network configuration item.
     */
    public final static class NetworkSettings {
        private ConfigProto.NetworkConfig networkConfig;

        /**
         * Reads from inside the common config. A config lacking it leaves the previous value.
         */
        private void readConfig(ConfigProto.ConfigMessage config) {
            if (config != null && config.hasCommonConfig() && config.getCommonConfig().hasNetworkConfig()) {
                networkConfig = config.getCommonConfig().getNetworkConfig();
            }
        }

        protected void applyConfig(ConfigProto.ConfigMessage config) {
            readConfig(config);
        }
    }

    /**
     * Held weakly so that registration does not keep a listener alive. Cleared references are
     * dropped during the next notification.
     */
    private static final List<WeakReference<ManagerListener>> listeners = new LinkedList<WeakReference<ManagerListener>>();
    private static ShepherdManager instance = null;

    /**
     * @param context
     * @return ShepherdManager instance
     */
    public synchronized static ShepherdManager getInstance(Context context) {
        // Only the first call creates the instance, and later calls ignore their context.
        if (instance == null) {
            instance = new ShepherdManager(context);
            // load installation guid
            instance.loadInstallationGuid(ConfigLoader.getCommonBundle());
            // The common bundle is read first, so its GUID wins, because loadInstallationGuid
            // keeps only the first non-empty value.
            Map<ConfigLoader.ConfigKey, Bundle> bundles = ConfigLoader.getBundles();
            for (ConfigLoader.ConfigKey key : bundles.keySet()) {
                instance.loadInstallationGuid(bundles.get(key));
            }
        }
        return instance;
    }

    // defaults provided by Shepherd
    private final ConfigProto.ConfigMessage defaultConfig = ConfigDefaults.getDefaultConfig();

    // current configuration
    private com.avast.android.shepherd.obfuscated.ConfigProto.ConfigMessage currentConfig;

    /**
     * Created lazily. Until then, updates change only currentConfig, which the accessor picks up
     * when it is first built.
     */
    private ConfigAccessor configAccessor = null;

    /**
     * onConfigUpdate skips each of these settings objects while it is null.
     */
    private ConnectionSettings connectionSettings = null;

    private ReportSettings reportSettings = null;

    private PlaceholderSettings placeholderSettings = null;

    private UpdateSettings updateSettings = null;

    private ScanSettings scanSettings = null;

    private DetectionSettings detectionSettings = null;

    private ScheduleSettings scheduleSettings = null;

    private NetworkSettings networkSettings = null;

    /**
     * Empty until a bundle supplies a non-empty value, and never replaced after that.
     */
    private String installationGuid;

    private ConfigMap snapshot;

    /**
     * Loads the stored config and registers for config updates.
     * 
     * @param context
     */
    private ShepherdManager(Context context) {
        // The stored config is loaded before registering, so currentConfig is set before any
        // update can arrive through this listener.
        currentConfig = ConfigStorage.load(context);
        // register as listener
        ConfigNotifier.getInstance(context).addListener(this);
    }

    private static void refreshConfig(Context context) {
        getInstance(context).notifyListeners();
    }

    /**
     * Notify listeners about config changes.
     */
    private void notifyListeners() {
        // Listeners run on the calling thread. Collected references are removed in place through
        // the iterator.
        for (Iterator<WeakReference<ManagerListener>> it = listeners.iterator(); it.hasNext();) {
            WeakReference<ShepherdManager.ManagerListener> listenerRef = it.next();
            ManagerListener listener = listenerRef.get();
            if (listener == null) {
                // remove this reference upon GC
                it.remove();
            } else {
                listener.onManagerChanged(this);
            }
        }
    }

    /**
     * Returns configuration accessor instance for this manager.
     */
    public synchronized ConfigAccessor getConfigAccessor() {
        // Built from the config current at the first call. After that it changes only through
        // applyConfig in onConfigUpdate.
        if (configAccessor == null) {
            configAccessor = new ConfigAccessor(defaultConfig, currentConfig);
        }
        return configAccessor;
    }

    @Override
    public void onConfigUpdate(Context context, byte[] configuration) throws com.google.c.i {
        // Parsing comes first, so bytes that fail to parse throw before currentConfig or the
        // stored config change.
        ConfigProto.ConfigMessage newConfig = ConfigProto.ConfigMessage.parseFrom(configuration);
        synchronized (this) {
        currentConfig = newConfig;
        // The raw bytes are stored, not a re-serialized message, and this happens before the
        // helpers are updated.
        ConfigStorage.save(context, configuration);

        if (configAccessor != null) {
            configAccessor.applyConfig(newConfig);
        }

        if (connectionSettings != null) {
            connectionSettings.applyConfig(newConfig);
        }

        if (reportSettings != null) {
            reportSettings.applyConfig(newConfig);
        }

        if (updateSettings != null) {
            updateSettings.applyConfig(newConfig);
        }

        if (scanSettings != null) {
            scanSettings.applyConfig(newConfig);
        }

        if (detectionSettings != null) {
            detectionSettings.applyConfig(newConfig);
        }

        if (scheduleSettings != null) {
            scheduleSettings.applyConfig(newConfig);
        }

        if (networkSettings != null) {
            networkSettings.applyConfig(newConfig);
        }
        }

        // notify listeners
        refreshConfig(context);
    }

    /**
     * Only the first non-empty GUID is kept. Listeners are notified on every call that finds none
     * set, even when the bundle supplied none.
     */
    protected void loadInstallationGuid(Bundle bundle) {
        synchronized (instance) {
            if (TextUtils.isEmpty(installationGuid)) {
                installationGuid = bundle.getString("intent.extra.common.INSTALLATION_GUID");
                notifyListeners();
            }
        }
    }

}
