/*
 * Runs the toolkit's background service. Messages arrive as Bundles on a dedicated handler thread
 * and are checked for the __SAC and __SAC2 codes. A message is handled here when __SAC is 1000,
 * and otherwise goes to the feature with that code. initialize builds the core components and
 * listeners, and the 1001 command then calls completeInitialization to register the remaining
 * features and start them if the license was valid. The active flag, taken from the license and
 * set by onStart, gates most messages and alarms, though a few codes pass regardless. License and
 * config listeners are created once and reused, so onDestroy removes the same instances it added.
 */
package com.ixvozo.toolkit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import com.ixvozo.toolkit.ads.AdsFeature;
import com.ixvozo.toolkit.analytics.AnalyticsModule;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.request.NetworkUtils;
import com.ixvozo.toolkit.config.ConfigManager;
import com.ixvozo.toolkit.config.ConfigService;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.gcm.GcmRegistrar;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseResult;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.license.LicenseUpdateManager;
import com.ixvozo.toolkit.log2.GaelLogger;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.marketing.MarketingFeature;
import com.ixvozo.toolkit.products.ProductRegistry;
import com.ixvozo.toolkit.recurringTasks.RecurringTask;
import com.ixvozo.toolkit.restriction.RegionRestriction;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.toolkit.burger.BurgerInitializer;
import com.ixvozo.toolkit.uid.UidManager;

import java.util.List;

@SuppressLint("Registered")
public class ToolkitService extends ServiceMessenger {

    /**
     * Set at the end of completeInitialization so a repeated 1001 command does not run it again.
     */
    protected boolean initialized = false;
    /**
     * Created in onStart; runDailyTasks reads it, so daily tasks depend on onStart having run
     * first.
     */
    protected RecurringTask dailyTask;

    /**
     * Config store taken from ConfigManager in initialize and passed to the binder, NetworkUtils
     * and several features.
     */
    protected ConfigSource appConfig;

    /**
     * Cached so the instance added to ConfigManager in initialize is the same one removed in
     * onDestroy.
     */
    private ConfigManager.ConfigListener prefsListener;
    private LicenseService.LicenseListener licenseListener;

    /**
     * Runs on the handler thread. For example, a Bundle with __SAC 1000 goes to onMessage, while
     * __SAC 5000 goes to dispatchFeatureMessage, but only if the service is active or
     * isFeatureEnabled(5000) returns true.
     */
    protected void dispatchMessage(Message msg) {
        if (isValidMessage(msg)) {
            // isValidMessage has already confirmed msg.obj is a non-null Bundle, so this cast
            // succeeds.
            Bundle datab = (Bundle) msg.obj;
            int sourceAppCode = datab.getInt("__SAC", -1);
            if (active || isAllowedFeature(sourceAppCode)) {
                datab.getString("__SEA_ATMTN_FK_ID");
                if (sourceAppCode == 1000) {
                    // common message
                    onMessage(datab);
                }
                else {
                    // Forward to feature
                    dispatchFeatureMessage(sourceAppCode, datab);
                }
            }
        }
    }

    /**
     * Codes -1, 1000, 7000 and 19000 pass even while inactive; any other code is left to
     * isFeatureEnabled.
     */
    private boolean isAllowedFeature(int appId) {
        switch (appId) {
            // System messages that should work even if user isn't licensed
            case -1:
            case 1000:
            case 7000:
            case 19000:
                return true;
        }
        return isFeatureEnabled(appId);
    }

    /**
     * By default no other code is admitted while inactive; subclasses can override this to admit
     * more.
     */
    protected boolean isFeatureEnabled(int appId) {
        return false;
    }

    /**
     * By default alarms are refused for every code while inactive; subclasses can override.
     */
    protected boolean isAlarmAllowed(int appId) {
        return false;
    }

    /**
     * A message with a Bundle obj passes when both __SAC and __SAC2 hold a value other than -1. A
     * non-Bundle obj throws ClassCastException, which is logged and gives false.
     */
    private boolean isValidMessage(Message msg) {
        try {
            if (msg != null) {
                Bundle datab = (Bundle) msg.obj;
                if (datab == null) {
                    return false;
                }
                // -1 is the default for a missing key, so an absent key and one explicitly set to
                // -1 are rejected alike.
                if (datab.getInt("__SAC", -1) == -1 || datab.getInt("__SAC2", -1) == -1) {
                    Logger.logUnknown();
                    return false;
                }
            }
            return true;
        }
        catch (Exception e) {
            Logger.logException(e);
            return false;
        }

    }

    @Override
    protected UidManager createUidManager() {
        return new UidManager(this);
    }

    @Override
    protected IBinder createBinder() {
        return new DefaultTkServiceBinder(this, appConfig);
    }

    /**
     * NetworkUtils takes uidManager, so this must run after it is created, as initialize does.
     */
    protected void setupLicense(ConfigSource bundle) {
        License license = ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense();
        networkUtils = new NetworkUtils(this, license, bundle, uidManager);
        register(networkUtils);
    }

    /**
     * Builds core components in dependency order. uidManager comes before NetworkUtils and
     * LicenseUpdateManager, which take it. GcmRegistrar comes before LicenseUpdateManager. The
     * handler exists before the listeners are attached to it.
     */
    @Override
    protected void initialize() {
        uidManager = createUidManager();
        BurgerInitializer initializer = ModuleManager.INSTANCE.getModule(BurgerInitializer.class);
        // The BurgerInitializer module is optional; without it uidManager starts without one.
        if(initializer != null) {
            uidManager.setBurgerInitializer(initializer);
        }
        uidManager.start();
        register(uidManager);
        appConfig = ModuleManager.INSTANCE.getModule(ConfigManager.class).getConfigStore();
        setupLicense(appConfig);

        ConfigService configService = new ConfigService(this);
        register(configService);
        GcmRegistrar gcmRegistrar = new GcmRegistrar(getApplicationContext());
        register(gcmRegistrar);
        licenseUpdateManager = new LicenseUpdateManager(this, gcmRegistrar, uidManager);
        register(licenseUpdateManager);
        // active starts as the current license validity; onStart later forces it to true.
        active = ModuleManager.INSTANCE.getModule(LicenseService.class).isLicenseValid();
        register(this.appConfig);
        this.serviceHandler = createHandler();
        // Both listeners are registered with serviceHandler, which is why createHandler runs just
        // above.
        ModuleManager.INSTANCE.getModule(LicenseService.class).addListener(serviceHandler, getLicenseListener());
        ModuleManager.INSTANCE.getModule(ConfigManager.class).addListener(serviceHandler, getPrefsListener());
    }

    private ConfigManager.ConfigListener getPrefsListener() {
        if(prefsListener != null) {
            return prefsListener;
        }

        prefsListener = new ConfigManager.ConfigListener() {
            @Override
            public void onConfigUpdate(ConfigManager.ConfigUpdate update) {
                notifyPrefsChanged(update);
            }
        };

        return prefsListener;
    }

    private LicenseService.LicenseListener getLicenseListener() {
        if(licenseListener != null) {
            return licenseListener;
        }

        // For each license result, every feature gets the license and whether the result
        // succeeded; nothing happens when there are no features.
        licenseListener = new LicenseService.LicenseListener() {
            @Override
            public void onLicenseResult(LicenseResult result) {
                if(features == null || features.size() == 0) {
                    return;
                }

                for (int i = 0; i < features.size(); i++) {
                    features.valueAt(i).onNewLicense(result.getLicense(), result.isSuccess());
                }
            }
        };

        return licenseListener;
    }

    protected ServiceHandler createHandler() {
        // A separate HandlerThread keeps message handling off the main thread; its looper is kept
        // in the inherited looper field.
        HandlerThread thread = new HandlerThread("ITKSvc");
        thread.start();
        looper = thread.getLooper();
        return new ServiceHandler(this, looper);
    }

    /**
     * Runs on command 1001 while initialized is false. Fixed features are registered,
     * onLicenseReady lets subclasses act, the region check is scheduled, and features start only
     * if the service is already active.
     */
    @Override
    protected void completeInitialization() {

        License license = ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense();

        // getBooleanOr defaults to true, so a missing isPrevcarEnabled setting under 8000 still
        // registers ProductRegistry.
        if(appConfig.getBooleanOr(8000, "isPrevcarEnabled", true)) {
            register(new ProductRegistry(this, license, appConfig, networkUtils, uidManager));
        }
        AdsFeature adsFeature = new AdsFeature(this);
        register(adsFeature);
        register(new MarketingFeature(this, license, marketingHelper));
        register(new AnalyticsModule(this, license, appConfig));
        GaelLogger gaelLogger = new GaelLogger(this, appConfig);
        register(gaelLogger);

        onLicenseReady(license, appConfig);

        RegionRestriction.scheduleCheck(this);
        notifyInitialized();

        if(active) {
            onStart(false);
        }
        initialized = true;
    }

    /**
     * Hook for subclasses, called after features are registered and before the region check; empty
     * here.
     */
    protected void onLicenseReady(License license, ConfigSource appConfig) {

    }

    public void runDailyTasks(Bundle data) {
        // Nothing runs unless dailyTask reports it due. Then the license is reloaded, handed to
        // every feature, the task is rescheduled, and ModuleManager modules are notified last.
        if (dailyTask.isDue(getApplicationContext(), data)) {
            LicenseService licenseService = ModuleManager.INSTANCE.getModule(LicenseService.class);
            licenseService.loadLicense();
            License license = licenseService.getLicense();
            for (int i = 0; i < features.size(); i++) {
                features.valueAt(i).onDailyTask(license);
            }
            this.dailyTask.reschedule(this);
            ModuleManager.INSTANCE.onDailyTask();
 		}
    }

    @Override
    public void onAlarm(Bundle arguments) {
        // alarm_code picks the target: 1000 runs the service's daily tasks, and any other code is
        // looked up as a feature id. A missing alarm_code reads as 0.
        int appCode = arguments.getInt("alarm_code");
        // While inactive, an alarm runs only if isAlarmAllowed admits its code, which the default
        // here does not.
        if (active || isAlarmAllowed(appCode)) {
            if (appCode == 1000) {
                runDailyTasks(arguments);
            } else {
                ToolkitFeature product = features.get(appCode);
                if (product != null) {
                    product.onAlarm(arguments);
                } else {
                    Logger.logError("alarm was called with non existing feature id: " + appCode);
                }
            }
        }
    }

    @Override
    public void onMessage(Bundle arguments) {
        // 1001 finishes initialization once, 1002 starts the service if it is not active, and 1003
        // treats the same Bundle as an alarm; anything else, including a missing __SAC2, is logged
        // as unknown.
        int command = arguments.getInt("__SAC2", -1);
        switch (command) {
            case 1001:
                if (!initialized) {
                    completeInitialization();
                }
                break;
            case 1002:
                if (!active) {
                    // true marks a first start, which makes onStart clear the stored license
                    // state.
                    onStart(true);
                }
                break;
            case 1003:
                onAlarm(arguments);
                break;
            default:
                Logger.logUnknown();
                break;
        }

    }

    @Override
    public void onStart(boolean firstTime) {
        // active is set before features start, so messages handled from here on are not gated.
        active = true;
        if(firstTime) {
            ModuleManager.INSTANCE.getModule(LicenseService.class).clearLicenseState();
        }
        for (int i = 0; i < features.size(); i++) {
            features.valueAt(i).onStart(firstTime);
        }
        // A new daily task is created on every start; 86400000 is the number of milliseconds in
        // one day.
        dailyTask = new RecurringTask(getApplicationContext(), "SVCDT", 86400000L,
                true, false, 1000, false);
        ModuleManager.INSTANCE.onServiceStarted(firstTime);
    }

    /**
     * Empty overrides: the service does no work of its own on these callbacks.
     */
    @Override
    public void onDailyTask(License avgFeatures) {

    }

    @Override
    public void onNewLicense(License avgFeatures, boolean isSecondaryLicense) {

    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> commClients) {

    }

    @Override
    public void onNewApplicationPrefs(ConfigSource newConfig) {
    }

    /**
     * Changed keys that parse as integers are treated as feature ids. For example, key "7000"
     * notifies feature 7000 if it exists. A non-numeric key throws NumberFormatException, which is
     * logged, and the remaining keys are still handled.
     */
    private void notifyPrefsChanged(ConfigManager.ConfigUpdate update) {
        ConfigSource config = update.getConfig();
        for(String key : update.getChangedKeys()) {
            try {
                int featureId = Integer.parseInt(key);
                ToolkitFeature ft = getFeature(featureId);
                if (ft != null) {
                    ft.onNewApplicationPrefs(config);
                }
            }
            catch(Exception ex) {
                Logger.logError("failed to notify ft " + key);
                Logger.logException(ex);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The cached getters return the same instances added in initialize, so removal matches
        // registration.
        ModuleManager.INSTANCE.getModule(ConfigManager.class).removeListener(getPrefsListener());
        ModuleManager.INSTANCE.getModule(LicenseService.class).removeListener(getLicenseListener());
        super.onDestroy();
    }
}
