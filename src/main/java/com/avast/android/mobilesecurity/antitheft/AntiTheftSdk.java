/*
 * Holds a process-wide singleton that configures and starts the anti-theft SDK (AntiTheft) and
 * exposes parts of it once the SDK is ready. initialize creates the instance once and calls
 * startInitialization. When the EULA is accepted, startInitialization builds a BrandedConfig and
 * passes it to sdk.init with onSdkReady as the callback. onSdkReady creates the settings wrappers,
 * marks the class initialized, notifies the listener, registers a screen-state receiver, applies
 * default, free and pro settings, and records received commands. The static accessors throw
 * IllegalStateException until that callback has run, and license changes arriving on the event bus
 * may apply the pro settings later.
 */
package com.avast.android.mobilesecurity.antitheft;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.AntiTheftSdkSettings;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Brand;
import com.obvivik.tablet.billing.BrandedConfig;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.KeyValueLists;
import com.obvivik.tablet.billing.LicenseChangedEvent;
import com.obvivik.tablet.billing.ProtectionsSettingItem;
import com.obvivik.tablet.billing.SettingsStore;
import com.obvivik.tablet.billing.StringSetting;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.TheftPolicy;
import com.obvivik.tablet.billing.TheftieConfig;
import com.avast.android.adc.Adc;
import com.avast.android.mobilesecurity.adc.AdcSubscriptionMapper;
import com.avast.android.mobilesecurity.antitheft.database.HistoryDatabase;
import com.avast.android.mobilesecurity.antitheft.database.HistoryEntryDao;
import com.avast.android.mobilesecurity.antitheft.database.HistoryEntryModel;
import com.avast.android.mobilesecurity.antitheft.model.cloud.CloudUploadSettings;
import com.avast.android.mobilesecurity.antitheft.model.cloud.CloudUploadSettingsModelImpl;
import com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsCheckerReceiver;
import com.avast.android.mobilesecurity.app.account.ApiRequestHeaders;
import com.avast.android.mobilesecurity.app.antitheft.RequestAuthorizationActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.mobilesecurity.util.Flags;
import com.avast.android.sdk.antitheft.internal.ActivationListener;
import com.ixvozo.antitheft.AntitheftDeviceAdminReceiver;

import java.sql.SQLException;

import okio.ByteString;

public class AntiTheftSdk {

    /**
     * Single instance created by initialize. It is volatile so that the double-checked locking
     * there publishes a fully built object. It keeps a Context, which the suppressed lint check
     * flags.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AntiTheftSdk instance = null;
    /**
     * Set only by markInitialized from onSdkReady. The instance can exist while this is still
     * false, for example before the SDK callback runs or when the EULA was not accepted.
     */
    private static volatile boolean initialized = false;

    /**
     * cloudUploadSettings and protectionService stay null until onSdkReady assigns them.
     */
    private CloudUploadSettings cloudUploadSettings;
    private StringSetting protectionService;
    private final Context context;
    private final EventBus eventBus;
    private final AppSettings features;
    private final EulaHelper eulaManager;
    private final SettingsStore commandCallback;
    private final AntiTheftReadyListener listener;
    private final AntiTheftNotifications notificationManager;
    private final AntiTheftFeatureRules moduleHooks;
    private final LicenseStatus subscription;
    private final ApiRequestHeaders accountManager;
    private final ActivationListener sdkConfig;

    private AntiTheft sdk;
    /**
     * Stays null if the DAO could not be created, and is then passed as null to
     * AntiTheftCommandRecorder.
     */
    private HistoryEntryDao historyDao;

    /**
     * Public accessor to the SDK.
     */
    @Deprecated
    public static AntiTheft getSdk() throws IllegalStateException {
        checkInitialized();
        return instance.sdk;
    }

    public static StringSetting getProtectionService() throws IllegalStateException {
        checkInitialized();
        return instance.protectionService;
    }

    public static CloudUploadSettings getCloudUploadSettings() throws IllegalStateException {
        checkInitialized();
        return instance.cloudUploadSettings;
    }

    public static void initialize(Context context, AppSettings features, EulaHelper eulaManager,
                                  EventBus eventBus, SettingsStore commandCallback, AntiTheftReadyListener listener, AntiTheftNotifications notificationManager,
                                  AntiTheftFeatureRules moduleHooks, LicenseStatus subscription, ApiRequestHeaders accountManager,
                                  ActivationListener sdkConfig) {
        // Double-checked locking: the outer test skips the lock once an instance exists, and the
        // inner test stops two racing callers from both constructing one. The lock is the
        // AntiTheft class object, not this class. Once instance is set, later calls return without
        // retrying startInitialization, even if the first run stopped early.
        if (instance == null) {
            synchronized (AntiTheft.class) {
                if (instance == null) {
                    // Runs before the constructor, so any developer configuration is applied
                    // before AntiTheft.getInstance is called there.
                    loadDevConfig(context);
                    instance = new AntiTheftSdk(context, features, eulaManager, eventBus, commandCallback,
                            listener, notificationManager, moduleHooks, subscription, accountManager,
                            sdkConfig);
                    // This only starts the SDK; the initialized flag becomes true later, in
                    // onSdkReady.
                    instance.startInitialization();
                }
            }
        }
    }

    private static void checkInitialized() throws IllegalStateException {
        // Both checks are needed. The instance exists as soon as initialize has run, but the flag
        // is set only once the SDK reports ready.
        if ((instance == null) || !isInitialized()) {
            throw new IllegalStateException("AAT SDK instance was not created. Use " +
                    "AntiTheftModule.create() first!");
        }
    }

    private static void markInitialized() {
        initialized = true;
    }

    private static boolean isInitialized() {
        return initialized;
    }

    /**
     * Loads developer configuration data from given application.
     */
    private static void loadDevConfig(Context context) {

        // Does nothing unless Flags.isEnabled(). Otherwise it loads the named class by reflection.
        // Each of the caught failures is only logged, and startup continues without a dev config.
        if (!Flags.isEnabled()) {
            return;
        }

        try {
            Class cls = Class.forName("com.avast.android.mobilesecurity.antitheft.AntiTheftDevConfig");
            DevConfig devConfig = (DevConfig) cls.newInstance();
            devConfig.apply(context);
            FeatureTags.antiTheft.d("Found dev config, used.");

        } catch (ClassNotFoundException e) {
            FeatureTags.antiTheft.d("Dev config not found (Class not found).");
        } catch (IllegalAccessException e) {
            FeatureTags.antiTheft.d("Dev config not found (Illegal access).");
        } catch (ClassCastException e) {
            FeatureTags.antiTheft.d("Dev config not found (Wrong class cast).");
        } catch (InstantiationException e) {
            FeatureTags.antiTheft.d("Dev config not found (Instantiation fail).");
        }
    }

    /**
     * Hidden constructor, use {@link #initialize} because this class is a singleton.
     *
     * @param context         application context
     * @param ams             AMS configuration instance
     * @param eulaManager     instance of class managing EULA
     * @param commandCallback SDK command callback instance
     * @param moduleHooks     instance of Android module hooks (available features)
     * @param subscription    LicenseStatus instance
     */
    private AntiTheftSdk(Context context, AppSettings ams, EulaHelper eulaManager, EventBus eventBus,
                         SettingsStore commandCallback,
                         AntiTheftReadyListener listener,
                         AntiTheftNotifications notificationsManager,
                         AntiTheftFeatureRules moduleHooks,
                         LicenseStatus subscription,
                         ApiRequestHeaders accountManager,
                         ActivationListener sdkConfig) {
        this.context = context;
        this.eventBus = eventBus;
        this.features = ams;
        this.eulaManager = eulaManager;
        this.commandCallback = commandCallback;
        this.listener = listener;
        this.notificationManager = notificationsManager;
        this.moduleHooks = moduleHooks;
        this.subscription = subscription;
        this.accountManager = accountManager;
        this.sdkConfig = sdkConfig;

        // register event bus callbacks
        this.eventBus.register(this);
        // The event bus registration above happens while the object is still being built. As a
        // result, onLicenseChangedEvent may run before sdk.init, which is why it checks
        // sdk.isInitialized().
        sdk = AntiTheft.getInstance(this.context);
        HistoryDatabase db = new HistoryDatabase(this.context);
        // A SQLException is only logged and leaves historyDao null.
        try {
            historyDao = (HistoryEntryDao) db.getDao(HistoryEntryModel.class);
        } catch (SQLException e) {
            FeatureTags.antiTheft.e(e, "Unable to create History Entry DAO.");
        }
    }

    /**
     * Performs module initialization. Checks that the EULA is accepted.
     */
    private synchronized void startInitialization() {
        FeatureTags.antiTheft.d("Commencing Anti-Theft Module initialization...");

        // Guards against repeated calls; the method is synchronized on the instance.
        if (isInitialized()) {
            FeatureTags.antiTheft.d("Anti-Theft Module is already initialized.");
            return;
        }

        // Without an accepted EULA the method returns before sdk.init. The initialized flag then
        // stays false and every static accessor keeps throwing.
        if (!eulaManager.isEulaAccepted()) {
            FeatureTags.antiTheft.d("EULA is not accepted. Refusing to initialize Anti-Theft Module.");
            return;
        }

        final Brand brand = BuildFlavor.getBrand();
        FeatureTags.antiTheft.d("Used brand: " + brand);

        final String appName = context.getString(R.string.app_name);
        // The directory name is a formatted string resource that takes the app name as its
        // argument.
        final String cloudUploadDirectoryName = context.getString(R.string.cloud_upload_directory_name, appName);
        // License checks, trial and upgrade prompts inside the SDK are turned off. The command
        // callback and module hooks given to initialize are handed to the SDK here.
        BrandedConfig.Builder configBuilder = BrandedConfig.builder()
                .appLockscreenLayout(R.layout.view_lockscreen_app)
                .deviceLockscreenLayout(R.layout.view_lockscreen_device)
                .thiefMessageLayout(R.layout.view_thief_message)
                .sirenSound(R.raw.siren)
                .mainActivity(MainActivityV2.class)
                .apiKey(context.getString(R.string.aat_sdk_api_key))
                .guid(features.getDeviceSettings().getGuid())
                .pushProductId(context.getString(R.string.aat_push_product_id))
                .cloudUploadDirectory(cloudUploadDirectoryName)
                .appWhitelist(createAppWhitelist())
                .authorizationActivity(RequestAuthorizationActivity.class)
                .commandCallback(commandCallback)
                .moduleHooks(moduleHooks)
                .licenseCheckEnabled(false)
                .trialEnabled(false)
                .upgradePromptEnabled(false)
                .brand(brand)
                .sdkConfig(sdkConfig);

        // Only the AVG brand sets a device admin receiver on the config.
        if (brand == Brand.AVG) {
            configBuilder.deviceAdminReceiver(AntitheftDeviceAdminReceiver.class);
        }

        // A null product id leaves accountProductId unset on the builder.
        final String avastAccountProductId = accountManager.getProductIdForBrand(brand);
        if (avastAccountProductId != null) {
            configBuilder.accountProductId(avastAccountProductId);
        }

        // The config is passed to sdk.init below with onSdkReady as its ready callback; this
        // method returns without waiting for that callback.
        final BrandedConfig config = configBuilder.build();

        // initialize the AAT SDK
        sdk.init(config, this::onSdkReady);
    }

    private void onSdkReady() {
        // Runs once sdk.init reports ready. It turns off the SDK's own notifications.
        sdk.getUpdateProvider().update();

        sdk.getNotificationProvider().setEnabled(false);

        // The wrappers are assigned before markInitialized's volatile write. A caller that sees
        // the flag as true therefore never gets them as null.
        cloudUploadSettings = new CloudUploadSettingsModelImpl(sdk.getCloudUploadProvider());
        protectionService = new ProtectionsSettingItem(context, sdk.getSettings());

        markInitialized();

        // The listener may be null; in that case no callback is made.
        if (listener != null) {
            listener.onAntiTheftReady(this);
        }

        FeatureTags.antiTheft.d("Anti-Theft SDK was initialized.");

        // make sure we are notified when screen state changes
        IntentFilter screenIntentFilter = new IntentFilter();
        // Screen on, screen off and the QUICKBOOT_POWERON action all deliver to a new
        // PermissionsCheckerReceiver.
        screenIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenIntentFilter.addAction("android.intent.action.QUICKBOOT_POWERON");
        context.registerReceiver(new PermissionsCheckerReceiver(), screenIntentFilter);

        // initialize settings of SDK
        enableDefaultSettings();
        // Defaults apply on every ready callback. The free and pro blocks each apply only once,
        // guarded by flags stored in features.getAntiTheftState().
        initFreeSettings();
        initProSettings();

        // write to history whenever any command is received
        sdk.getCommandProvider().addListener(new AntiTheftCommandRecorder(eventBus, historyDao));
    }

    private void enableDefaultSettings() {
        // Turns protection on again on every ready callback.
        sdk.getSettings().setProtectionEnabled(true);
    }

    /**
     * Sets the Anti-Theft SDK settings of the FREE version.
     */
    private void initFreeSettings() {
        // Runs only until markFreeSettingsInitialized has stored the flag. After that, later
        // starts keep whatever values the settings then hold.
        if (features.getAntiTheftState().isFreeSettingsInitialized()) {
            return;
        }

        AntiTheftSdkSettings settings = sdk.getSettings();
        // other settings of Anti-Theft feature
        settings.setLocationAccuracy(1000);
        settings.setSimChangeLockEnabled(true);
        settings.setSimChangeNotificationEnabled(true);
        settings.setLockOnRebootEnabled(true);
        settings.setSirenEnabled(false);
        settings.setTheftieEnabled(false);

        // The flag is marked after all values are set, so an exception part way through leaves it
        // unset and the block runs again on the next start.
        features.getAntiTheftState().markFreeSettingsInitialized();

        FeatureTags.antiTheft.d("Anti-Theft (FREE) settings initialized.");
    }

    /**
     * Set Anti-Theft SDK settings. These settings have added features for PRO version
     */
    private void initProSettings() {

        // Sync runs on every call, before the guards, so repeat calls and non-premium users
        // trigger it as well.
        sdk.getSyncProvider().sync();

        // Pro defaults apply once and only for a premium subscription. A non-premium start leaves
        // the flag unset, so a later LicenseChangedEvent can still apply them.
        if (features.getAntiTheftState().isProSettingsInitialized() || !subscription.isLicensed()) {
            return;
        }

        AntiTheftSdkSettings settings = sdk.getSettings();
        settings.setTheftPolicy(TheftPolicy.ALWAYS);
        settings.setBatteryThreshold(25);
        settings.setBatteryNotificationEnabled(true);
        settings.setUsbDebuggingProtectionEnabled(true);
        settings.setForceDataEnabled(true);
        settings.setForceGpsEnabled(true);
        settings.setRemoteWipeEnabled(true);
        settings.setCameraTrapEnabled(true);
        settings.setTheftieConfig((TheftieConfig) null);
        settings.setLockscreenMessageEnabled(true);

        features.getAntiTheftState().markProSettingsInitialized();

        FeatureTags.antiTheft.d("Anti-Theft (PRO) settings initialized.");
    }

    /**
     * Creates a white list of applications or their activities for the device administration
     * permission screen.
     *
     * @return white list of applications or their activities
     */
    private KeyValueLists createAppWhitelist() {
        // Lists system settings and phone packages and specific settings activities; the result
        // becomes the config's appWhitelist.
        KeyValueLists list = new KeyValueLists();
        list.addKey("com.android.settings");            // settings application
        list.addKey("com.sonyericsson.settings");
        list.addKey("com.lge.settings.easy");
        list.addExtra("com.android.settings",
                ".SubSettings");                        // sub-settings activity of settings application
        list.addExtra("com.sonyericsson.settings",
                ".ApplicationSettingsActivity");
        list.addExtra("com.android.settings",
                ".Settings$ManageApplicationsActivity");
        list.addPair("com.android.phone",
                "com.android.phone");                   // phone application
        return list;
    }

    // event bus callbacks

    /**
     * When user obtains PRO license, let's enable some Anti-Theft functionality.
     */
    @Subscribe
    public void onLicenseChangedEvent(LicenseChangedEvent event) {

        // Runs on every license change, premium or not. The ADC report is queued and sent before
        // any guard.
        FeatureTags.antiTheft.d("Premium status has changed: " + subscription.isLicensed());

        // report the subscription status change
        Adc.getInstance().addPacket(4, ByteString.of(AdcSubscriptionMapper.buildStatus(subscription).toByteArray()));
        Adc.getInstance().send();

        // Pro setup needs a premium license and a ready SDK. The SDK may not be ready yet because
        // bus registration happens in the constructor, before sdk.init.
        if (!subscription.isLicensed() || (sdk == null) || !sdk.isInitialized()) {
            return;
        }

        // The setup notification is cancelled even when initProSettings then returns early because
        // the pro flag was already stored.
        notificationManager.cancelSetupNotification();

        // initialize PRO features
        initProSettings();
    }

}
