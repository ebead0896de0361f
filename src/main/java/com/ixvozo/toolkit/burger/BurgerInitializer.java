/*
 * Starts the Burger client once, and only when config enables it, the license is valid, the
 * product values are present and a machine uid exists. The application-created, boot-start and
 * uid-ready callbacks all call tryInitialize. That method is synchronized and checks the volatile
 * initialized flag, so calls after a success do nothing, while a failed attempt can be retried by
 * a later callback. On success, initBurger registers config and license listeners that push config
 * through a BurgerConfigBundler, builds the client, and pushes the current config. The client is
 * then passed to dispatch.
 */
package com.ixvozo.toolkit.burger;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.avast.android.burger.Burger;
import com.avast.android.burger.BurgerConfig;
import com.obvivik.tablet.billing.DeviceIdentifier;
import com.avast.android.listener.BundleDispatcher;
import com.ixvozo.toolkit.config.ConfigManager;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.LicenseResult;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.Dispatcher;
import com.ixvozo.toolkit.services.Lifecycle;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.toolkit.uid.UidListener;
import com.ixvozo.toolkit.uid.UidUtils;

public class BurgerInitializer extends Dispatcher implements Lifecycle, UidListener {

    private final Application application;

    /**
     * Despite the name, this is the BurgerPreferences helper that supplies the product values, the
     * GUID and the variant, not the config store.
     */
    private BurgerPreferences config;

    private Burger burgerClient;

    /**
     * Created in registerConfigListener and stays null until then. It is shared by both listeners,
     * by pushConfigVersion and by Burger.init.
     */
    private BundleDispatcher configBundler;

    /**
     * Written only inside the synchronized block, but volatile so that any thread sees the latest
     * value.
     */
    private volatile boolean initialized = false;

    public BurgerInitializer(Application application) {
        this.application = application;
        this.config = new BurgerPreferences(application.getApplicationContext());
    }

    @Override
    public void onApplicationCreated() {
        tryInitialize();
    }

    private void tryInitialize() {
        // Serializing the callbacks stops two threads from both passing the initialized check and
        // building two clients.
        synchronized (this) {
            ConfigSource handle = ModuleManager.INSTANCE.getModule(ConfigManager.class).getConfigStore();
            // Burger is treated as enabled when the store has no isBurgerEnabled value.
            boolean enabled = handle.getBooleanOr(99000, "isBurgerEnabled", true);
            if (enabled && isLicensed() && !initialized) {
                Context context = application.getApplicationContext();
                int productEventTopic = config.getProductEventTopic();
                int productCode = config.getProductCode();
                String partnerId = config.getPartnerId();
                // The getters return -1 or null for absent keys. Aborting here leaves initialized
                // false, so a later callback tries again.
                if (initConfigNeeded(productCode, productEventTopic, partnerId)) {
                    Logger.warn("You must provide burger SDK related values in you build.gradle file 99000:[ 'productEventTopic': int,\n" +
                            "                        'productCode': int,\n" +
                            "                        'partnerId':'String']\n" +
                            "- Aborting without initializing the burger SDK");
                } else {
                    String machineId = UidUtils.getUid(context);
                    // With no uid yet, nothing is set up; onUidReady calls tryInitialize again
                    // once the uid exists.
                    if (machineId != null) {
                        initBurger(context, productCode, productEventTopic, BurgerPreferences.getProductVariant(), partnerId, machineId);
                        dispatch(burgerClient);
                        // Set last, so that a throw anywhere above leaves the next callback free
                        // to retry.
                        initialized = true;
                    }
                }
            }
        }
    }

    private boolean isLicensed() {
        return ModuleManager.INSTANCE.getModule(LicenseService.class).isLicenseValid();
    }

    private boolean initConfigNeeded(int productCode, int productEventTopic, String partnerId) {
        return productEventTopic == -1 || productCode == -1 || partnerId == null;
    }

    private void initBurger(Context context, int productCode, int productEventTopic,
                            int productVariant, String partnerId, String machineId) {
        // registerConfigListener must run first because it creates configBundler. Both Burger.init
        // and pushConfigVersion use it, and they would receive null if the order were changed.
        registerConfigListener();
        registerLicenseListener();
        buildBurgerClient(context, productCode, productEventTopic, productVariant, partnerId, machineId);
        pushConfigVersion();
    }

    private void registerConfigListener() {
        configBundler = new BurgerConfigBundler();
        ConfigManager configManager = ModuleManager.INSTANCE.getModule(ConfigManager.class);
        configManager.addListener(new ConfigManager.ConfigListener() {
            @Override
            public void onConfigUpdate(ConfigManager.ConfigUpdate configUpdate) {
                // Every config update is converted to a Bundle by the bundler, which delivers the
                // current values to the client.
                configBundler.dispatch(configUpdate.getConfig());
            }
        });
    }

    private void registerLicenseListener() {
        ModuleManager.INSTANCE.getModule(LicenseService.class).addListener(new LicenseService.LicenseListener() {
            @Override
            public void onLicenseResult(LicenseResult licenseResult) {
                // buildBundle derives appVariant from the license, so a license change re-sends
                // the whole config store to refresh that value.
                pushConfigVersion();

            }
        });
    }

    private void buildBurgerClient(Context context, int productCode, int productEventTopic, int productVariant, String partnerId, String machineId) {
        // The GUID is read from preferences, or created once, so it stays the same across
        // launches. Flushing on a config version change is turned off.
        BurgerConfig.Builder builder = BurgerConfig.newBuilder()
                .setGuid(config.getOrCreateGuid())
                .setProfileId(DeviceIdentifier.getDeviceHash(context))
                .setProductVersion(readAppVersion())
                .setProductEventTypePrefix(productEventTopic)
                .setProductCode(productCode)
                .setPartnerId(partnerId)
                .setVariant(productVariant)
                .setMachineId(machineId)
                .setFlushOnConfigVersionChanged(false);
        builder.setLogLevel(3);

        burgerClient = Burger.init(application, builder.build(), configBundler);
    }

    private void pushConfigVersion() {
        final ConfigManager configManager = ModuleManager.INSTANCE.getModule(ConfigManager.class);
        configBundler.dispatch(configManager.getConfigStore());
    }

    private String readAppVersion() {
        Context appContext = application.getApplicationContext();
        PackageManager pm = appContext.getPackageManager();
        String versionName = null;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(appContext.getPackageName(), 0);
            versionName = "" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn("Can't read own versionName." + e.getMessage());
        }
        // Stays null when the package lookup throws NameNotFoundException, and the client is built
        // with a null product version.
        return versionName;
    }

    @Override
    public void onServiceStarted(boolean startedFromBoot) {
        // Only boot starts trigger a retry; other service starts rely on the remaining callbacks.
        if (startedFromBoot) {
            tryInitialize();
        }
    }

    @Override
    public void onDailyTask() {
    }

    @Override
    public void onUidReady() {
        tryInitialize();
    }
}
