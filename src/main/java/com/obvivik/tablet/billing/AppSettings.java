/*
 * Program A's settings store. Each group of settings (notifications, firewall, app locking, ...)
 * is a nested class reached through its accessor; every group keeps its values in the one
 * SharedPreferences file under keys prefixed with the group's name, so a value written through
 * one accessor is read back through any other accessor of the same group, and survives a restart
 * of the application.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.SharedPreferences;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppSettings implements SettingsStore {

    public static final String PREFS_NAME = "settings";

    private static final String LIST_SEPARATOR = ",";

    private static final long CONSENT_REMINDER_DELAY = 24 * 60 * 60 * 1000L;

    protected final Context context;
    protected final SharedPreferences prefs;

    private AccessibilitySettings mAccessibilitySettings;
    private AccountSettings mAccountSettings;
    private ActivationSettings mActivationSettings;
    private AdSettings mAdSettings;
    private AdConsentSettings mAdConsentSettings;
    private AddonScanSettings mAddonScanSettings;
    private AdsSettings mAdsSettings;
    private AntiTheftSettings mAntiTheftSettings;
    private AntiTheftState mAntiTheftState;
    private AppGroup mAppGroup;
    private AppInfo mAppInfo;
    private AppInsightsSettings mAppInsightsSettings;
    private AppInsightsState mAppInsightsState;
    private AppLocking mAppLocking;
    private AppLockingConfig mAppLockingConfig;
    private AppState mAppState;
    private AppWallSettings mAppWallSettings;
    private BrowserHistorySettings mBrowserHistorySettings;
    private BuildFlavor mBuildFlavor;
    private CallBlockSettings mCallBlockSettings;
    private CallBlockingSettings mCallBlockingSettings;
    private CallFilterSettings mCallFilterSettings;
    private ChargingSettings mChargingSettings;
    private CleanupSettings mCleanupSettings;
    private CommonSettings mCommonSettings;
    private ConnectionSettings mConnectionSettings;
    private ConsentSettings mConsentSettings;
    private DashboardSettings mDashboardSettings;
    private DashboardPopupSettings mDashboardPopupSettings;
    private DataUsage mDataUsage;
    private DeveloperSettings mDeveloperSettings;
    private DeviceSettings mDeviceSettings;
    private EngineSettings mEngineSettings;
    private EulaSettings mEulaSettings;
    private ExitDialogSettings mExitDialogSettings;
    private Features mFeatures;
    private FeedbackSettings mFeedbackSettings;
    private FileShieldSettings mFileShieldSettings;
    private FirewallSettings mFirewallSettings;
    private GdprSettings mGdprSettings;
    private GeneralSettings mGeneralSettings;
    private IdentitySettings mIdentitySettings;
    private InterstitialSettings mInterstitialSettings;
    private JunkStats mJunkStats;
    private KillSwitch mKillSwitch;
    private Licence mLicence;
    private LicenseSettings mLicenseSettings;
    private LicenseStore mLicenseStore;
    private Limits mLimits;
    private LockSettings mLockSettings;
    private LockConfig mLockConfig;
    private LockCredentials mLockCredentials;
    private LockingSettings mLockingSettings;
    private MainSettings mMainSettings;
    private MemorySettings mMemorySettings;
    private MigrationSettings mMigrationSettings;
    private MigrationState mMigrationState;
    private NetworkSecuritySettings mNetworkSecuritySettings;
    private NotificationSettings mNotificationSettings;
    private OfferSettings mOfferSettings;
    private Offers mOffers;
    private Onboarding mOnboarding;
    private OutdatedCheck mOutdatedCheck;
    private PermanentNotification mPermanentNotification;
    private PhoneRepSettings mPhoneRepSettings;
    private PinSettings mPinSettings;
    private PinRecovery mPinRecovery;
    private PinReset mPinReset;
    private Privacy mPrivacy;
    private ProductSettings mProductSettings;
    private PurchaseSettings mPurchaseSettings;
    private RealtimeSettings mRealtimeSettings;
    private ResultsState mResultsState;
    private ScanSettings mScanSettings;
    private ScanConfig mScanConfig;
    private ScannerSettings mScannerSettings;
    private ScanSchedule mScanSchedule;
    private ScanState mScanState;
    private ScanStats mScanStats;
    private ScanStatusSettings mScanStatusSettings;
    private ScheduledScanSettings mScheduledScanSettings;
    private SecureLineSettings mSecureLineSettings;
    private SecuritySettings mSecuritySettings;
    private ShieldSettings mShieldSettings;
    private Shields mShields;
    private StateSettings mStateSettings;
    private Statistics mStatistics;
    private StorageSettings mStorageSettings;
    private TaskKillerSettings mTaskKillerSettings;
    private TrialSettings mTrialSettings;
    private UpdateSettings mUpdateSettings;
    private UsageSettings mUsageSettings;
    private VaultSettings mVaultSettings;
    private VpsSettings mVpsSettings;
    private VpsInfo mVpsInfo;
    private WebShieldSettings mWebShieldSettings;
    private WelcomeSettings mWelcomeSettings;
    private WelcomeState mWelcomeState;
    private WifiSettings mWifiSettings;
    private WifiNotificationSettings mWifiNotificationSettings;

    public AppSettings(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Base of the settings groups: typed reads and writes of keys under the group's prefix. Groups
     * that different screens reach by different names for one concern (the lock and PIN settings,
     * the notification switches, the scheduled scan, ...) share a prefix, and single settings read
     * under several names share an absolute key.
     */
    public abstract class Group {
        private final String prefix;

        protected Group(String prefix) {
            this.prefix = prefix + ".";
        }

        /**
         * The stored key: the group's prefix and the name, or, for a name starting with '/', the
         * name itself (a setting several groups share).
         */
        private String storedKey(String key) {
            return key.startsWith("/") ? key.substring(1) : prefix + key;
        }

        protected boolean getBoolean(String key, boolean def) {
            return prefs.getBoolean(storedKey(key), def);
        }

        protected int getInt(String key, int def) {
            return prefs.getInt(storedKey(key), def);
        }

        protected long getLong(String key, long def) {
            return prefs.getLong(storedKey(key), def);
        }

        protected float getFloat(String key, float def) {
            return prefs.getFloat(storedKey(key), def);
        }

        protected String getString(String key, String def) {
            return prefs.getString(storedKey(key), def);
        }

        protected Set<String> getStringSet(String key) {
            return new HashSet<>(prefs.getStringSet(storedKey(key), new HashSet<String>()));
        }

        protected boolean contains(String key) {
            return prefs.contains(storedKey(key));
        }

        protected void putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(storedKey(key), value).apply();
        }

        protected void putInt(String key, int value) {
            prefs.edit().putInt(storedKey(key), value).apply();
        }

        protected void putLong(String key, long value) {
            prefs.edit().putLong(storedKey(key), value).apply();
        }

        protected void putFloat(String key, float value) {
            prefs.edit().putFloat(storedKey(key), value).apply();
        }

        protected void putString(String key, String value) {
            prefs.edit().putString(storedKey(key), value).apply();
        }

        protected void putStringSet(String key, Set<String> value) {
            prefs.edit().putStringSet(storedKey(key), value).apply();
        }

        protected void remove(String key) {
            prefs.edit().remove(storedKey(key)).apply();
        }

        protected int[] toDays(String value) {
            if (value == null || value.isEmpty()) {
                return new int[7];
            }
            String[] parts = value.split(",");
            int[] days = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                days[i] = Integer.parseInt(parts[i]);
            }
            return days;
        }

        protected String fromDays(int[] days) {
            StringBuilder value = new StringBuilder();
            for (int i = 0; days != null && i < days.length; i++) {
                if (i > 0) {
                    value.append(',');
                }
                value.append(days[i]);
            }
            return value.toString();
        }

        protected List<String> toList(String value) {
            List<String> list = new ArrayList<>();
            if (value != null && !value.isEmpty()) {
                list.addAll(Arrays.asList(value.split(LIST_SEPARATOR)));
            }
            return list;
        }

        protected String fromList(List<String> values) {
            return values == null ? "" : TextUtils.join(LIST_SEPARATOR, values);
        }

        protected int increment(String key) {
            int value = getInt(key, 0) + 1;
            putInt(key, value);
            return value;
        }
    }

    /**
     * @return these settings as the store handed on to other parts
     */
    public SettingsStore getSettingsStore() {
        return this;
    }

    public synchronized AccessibilitySettings accessibility() {
        if (mAccessibilitySettings == null) {
            mAccessibilitySettings = new AccessibilitySettings();
        }
        return mAccessibilitySettings;
    }

    public synchronized AccessibilitySettings getAccessibilitySettings() {
        if (mAccessibilitySettings == null) {
            mAccessibilitySettings = new AccessibilitySettings();
        }
        return mAccessibilitySettings;
    }

    public synchronized AccountSettings getAccountSettings() {
        if (mAccountSettings == null) {
            mAccountSettings = new AccountSettings();
        }
        return mAccountSettings;
    }

    public synchronized ActivationSettings getActivationSettings() {
        if (mActivationSettings == null) {
            mActivationSettings = new ActivationSettings();
        }
        return mActivationSettings;
    }

    public synchronized AdSettings getAdSettings() {
        if (mAdSettings == null) {
            mAdSettings = new AdSettings();
        }
        return mAdSettings;
    }

    public synchronized AdConsentSettings getAdConsentSettings() {
        if (mAdConsentSettings == null) {
            mAdConsentSettings = new AdConsentSettings();
        }
        return mAdConsentSettings;
    }

    public synchronized AddonScanSettings getAddonScan() {
        if (mAddonScanSettings == null) {
            mAddonScanSettings = new AddonScanSettings();
        }
        return mAddonScanSettings;
    }

    public synchronized AddonScanSettings getAddonScanSettings() {
        if (mAddonScanSettings == null) {
            mAddonScanSettings = new AddonScanSettings();
        }
        return mAddonScanSettings;
    }

    public synchronized AdsSettings getAdsSettings() {
        if (mAdsSettings == null) {
            mAdsSettings = new AdsSettings();
        }
        return mAdsSettings;
    }

    public synchronized AntiTheftSettings antiTheft() {
        if (mAntiTheftSettings == null) {
            mAntiTheftSettings = new AntiTheftSettings();
        }
        return mAntiTheftSettings;
    }

    public synchronized AntiTheftSettings getAntiTheftSettings() {
        if (mAntiTheftSettings == null) {
            mAntiTheftSettings = new AntiTheftSettings();
        }
        return mAntiTheftSettings;
    }

    public synchronized AntiTheftState getAntiTheftState() {
        if (mAntiTheftState == null) {
            mAntiTheftState = new AntiTheftState();
        }
        return mAntiTheftState;
    }

    public synchronized AppGroup app() {
        if (mAppGroup == null) {
            mAppGroup = new AppGroup();
        }
        return mAppGroup;
    }

    public synchronized AppInfo appInfo() {
        if (mAppInfo == null) {
            mAppInfo = new AppInfo();
        }
        return mAppInfo;
    }

    public synchronized AppInfo getAppInfo() {
        if (mAppInfo == null) {
            mAppInfo = new AppInfo();
        }
        return mAppInfo;
    }

    public synchronized AppInsightsSettings appInsights() {
        if (mAppInsightsSettings == null) {
            mAppInsightsSettings = new AppInsightsSettings();
        }
        return mAppInsightsSettings;
    }

    public synchronized AppInsightsSettings getAppInsightsSettings() {
        if (mAppInsightsSettings == null) {
            mAppInsightsSettings = new AppInsightsSettings();
        }
        return mAppInsightsSettings;
    }

    public synchronized AppInsightsState getAppInsightsState() {
        if (mAppInsightsState == null) {
            mAppInsightsState = new AppInsightsState();
        }
        return mAppInsightsState;
    }

    public synchronized AppLocking appLocking() {
        if (mAppLocking == null) {
            mAppLocking = new AppLocking();
        }
        return mAppLocking;
    }

    public synchronized AppLocking getAppLocking() {
        if (mAppLocking == null) {
            mAppLocking = new AppLocking();
        }
        return mAppLocking;
    }

    public synchronized AppLocking getAppLockingSettings() {
        if (mAppLocking == null) {
            mAppLocking = new AppLocking();
        }
        return mAppLocking;
    }

    public synchronized AppLockingConfig getAppLockingConfig() {
        if (mAppLockingConfig == null) {
            mAppLockingConfig = new AppLockingConfig();
        }
        return mAppLockingConfig;
    }

    public synchronized AppState appState() {
        if (mAppState == null) {
            mAppState = new AppState();
        }
        return mAppState;
    }

    public synchronized AppState getAppState() {
        if (mAppState == null) {
            mAppState = new AppState();
        }
        return mAppState;
    }

    public synchronized AppWallSettings getAppWallSettings() {
        if (mAppWallSettings == null) {
            mAppWallSettings = new AppWallSettings();
        }
        return mAppWallSettings;
    }

    public synchronized BrowserHistorySettings getBrowserHistorySettings() {
        if (mBrowserHistorySettings == null) {
            mBrowserHistorySettings = new BrowserHistorySettings();
        }
        return mBrowserHistorySettings;
    }

    public synchronized BuildFlavor getBuildFlavor() {
        if (mBuildFlavor == null) {
            mBuildFlavor = new BuildFlavor();
        }
        return mBuildFlavor;
    }

    public synchronized CallBlockSettings getCallBlockSettings() {
        if (mCallBlockSettings == null) {
            mCallBlockSettings = new CallBlockSettings();
        }
        return mCallBlockSettings;
    }

    public synchronized CallBlockingSettings getCallBlockingSettings() {
        if (mCallBlockingSettings == null) {
            mCallBlockingSettings = new CallBlockingSettings();
        }
        return mCallBlockingSettings;
    }

    public synchronized CallFilterSettings callFilter() {
        if (mCallFilterSettings == null) {
            mCallFilterSettings = new CallFilterSettings();
        }
        return mCallFilterSettings;
    }

    public synchronized CallFilterSettings getCallFilterSettings() {
        if (mCallFilterSettings == null) {
            mCallFilterSettings = new CallFilterSettings();
        }
        return mCallFilterSettings;
    }

    public synchronized ChargingSettings getChargingSettings() {
        if (mChargingSettings == null) {
            mChargingSettings = new ChargingSettings();
        }
        return mChargingSettings;
    }

    public synchronized CleanupSettings getCleanupSettings() {
        if (mCleanupSettings == null) {
            mCleanupSettings = new CleanupSettings();
        }
        return mCleanupSettings;
    }

    public synchronized CommonSettings getCommonSettings() {
        if (mCommonSettings == null) {
            mCommonSettings = new CommonSettings();
        }
        return mCommonSettings;
    }

    public synchronized ConnectionSettings getConnectionSettings() {
        if (mConnectionSettings == null) {
            mConnectionSettings = new ConnectionSettings();
        }
        return mConnectionSettings;
    }

    public synchronized ConsentSettings consentSettings() {
        if (mConsentSettings == null) {
            mConsentSettings = new ConsentSettings();
        }
        return mConsentSettings;
    }

    public synchronized ConsentSettings getConsentSettings() {
        if (mConsentSettings == null) {
            mConsentSettings = new ConsentSettings();
        }
        return mConsentSettings;
    }

    public synchronized DashboardSettings getDashboardSettings() {
        if (mDashboardSettings == null) {
            mDashboardSettings = new DashboardSettings();
        }
        return mDashboardSettings;
    }

    public synchronized DashboardPopupSettings getDashboardPopupSettings() {
        if (mDashboardPopupSettings == null) {
            mDashboardPopupSettings = new DashboardPopupSettings();
        }
        return mDashboardPopupSettings;
    }

    public synchronized DataUsage dataUsage() {
        if (mDataUsage == null) {
            mDataUsage = new DataUsage();
        }
        return mDataUsage;
    }

    public synchronized DataUsage getDataUsage() {
        if (mDataUsage == null) {
            mDataUsage = new DataUsage();
        }
        return mDataUsage;
    }

    public synchronized DataUsage getDataUsageSettings() {
        if (mDataUsage == null) {
            mDataUsage = new DataUsage();
        }
        return mDataUsage;
    }

    public synchronized DeveloperSettings getDeveloperSettings() {
        if (mDeveloperSettings == null) {
            mDeveloperSettings = new DeveloperSettings();
        }
        return mDeveloperSettings;
    }

    public synchronized DeviceSettings getDeviceSettings() {
        if (mDeviceSettings == null) {
            mDeviceSettings = new DeviceSettings();
        }
        return mDeviceSettings;
    }

    public synchronized EngineSettings getEngineSettings() {
        if (mEngineSettings == null) {
            mEngineSettings = new EngineSettings();
        }
        return mEngineSettings;
    }

    public synchronized EulaSettings getEulaSettings() {
        if (mEulaSettings == null) {
            mEulaSettings = new EulaSettings();
        }
        return mEulaSettings;
    }

    public synchronized ExitDialogSettings getExitDialogSettings() {
        if (mExitDialogSettings == null) {
            mExitDialogSettings = new ExitDialogSettings();
        }
        return mExitDialogSettings;
    }

    public synchronized Features features() {
        if (mFeatures == null) {
            mFeatures = new Features();
        }
        return mFeatures;
    }

    public synchronized FeedbackSettings getFeedbackSettings() {
        if (mFeedbackSettings == null) {
            mFeedbackSettings = new FeedbackSettings();
        }
        return mFeedbackSettings;
    }

    public synchronized FileShieldSettings getFileShieldSettings() {
        if (mFileShieldSettings == null) {
            mFileShieldSettings = new FileShieldSettings();
        }
        return mFileShieldSettings;
    }

    public synchronized FirewallSettings firewall() {
        if (mFirewallSettings == null) {
            mFirewallSettings = new FirewallSettings();
        }
        return mFirewallSettings;
    }

    public synchronized FirewallSettings getFirewallSettings() {
        if (mFirewallSettings == null) {
            mFirewallSettings = new FirewallSettings();
        }
        return mFirewallSettings;
    }

    public synchronized GdprSettings gdpr() {
        if (mGdprSettings == null) {
            mGdprSettings = new GdprSettings();
        }
        return mGdprSettings;
    }

    public synchronized GdprSettings getGdprSettings() {
        if (mGdprSettings == null) {
            mGdprSettings = new GdprSettings();
        }
        return mGdprSettings;
    }

    public synchronized GeneralSettings general() {
        if (mGeneralSettings == null) {
            mGeneralSettings = new GeneralSettings();
        }
        return mGeneralSettings;
    }

    public synchronized GeneralSettings getGeneralSettings() {
        if (mGeneralSettings == null) {
            mGeneralSettings = new GeneralSettings();
        }
        return mGeneralSettings;
    }

    public synchronized IdentitySettings getIdentity() {
        if (mIdentitySettings == null) {
            mIdentitySettings = new IdentitySettings();
        }
        return mIdentitySettings;
    }

    public synchronized IdentitySettings getIdentitySettings() {
        if (mIdentitySettings == null) {
            mIdentitySettings = new IdentitySettings();
        }
        return mIdentitySettings;
    }

    public synchronized IdentitySettings identity() {
        if (mIdentitySettings == null) {
            mIdentitySettings = new IdentitySettings();
        }
        return mIdentitySettings;
    }

    public synchronized InterstitialSettings getInterstitialSettings() {
        if (mInterstitialSettings == null) {
            mInterstitialSettings = new InterstitialSettings();
        }
        return mInterstitialSettings;
    }

    public synchronized JunkStats getJunkStats() {
        if (mJunkStats == null) {
            mJunkStats = new JunkStats();
        }
        return mJunkStats;
    }

    public synchronized KillSwitch killSwitch() {
        if (mKillSwitch == null) {
            mKillSwitch = new KillSwitch();
        }
        return mKillSwitch;
    }

    public synchronized Licence licence() {
        if (mLicence == null) {
            mLicence = new Licence();
        }
        return mLicence;
    }

    public synchronized LicenseSettings getLicenseSettings() {
        if (mLicenseSettings == null) {
            mLicenseSettings = new LicenseSettings();
        }
        return mLicenseSettings;
    }

    public synchronized LicenseSettings license() {
        if (mLicenseSettings == null) {
            mLicenseSettings = new LicenseSettings();
        }
        return mLicenseSettings;
    }

    public synchronized LicenseStore getLicenseStore() {
        if (mLicenseStore == null) {
            mLicenseStore = new LicenseStore();
        }
        return mLicenseStore;
    }

    public synchronized Limits getLimits() {
        if (mLimits == null) {
            mLimits = new Limits();
        }
        return mLimits;
    }

    public synchronized LockSettings getLockSettings() {
        if (mLockSettings == null) {
            mLockSettings = new LockSettings();
        }
        return mLockSettings;
    }

    public synchronized LockConfig getLockConfig() {
        if (mLockConfig == null) {
            mLockConfig = new LockConfig();
        }
        return mLockConfig;
    }

    public synchronized LockCredentials getLockCredentials() {
        if (mLockCredentials == null) {
            mLockCredentials = new LockCredentials();
        }
        return mLockCredentials;
    }

    public synchronized LockingSettings lockingSettings() {
        if (mLockingSettings == null) {
            mLockingSettings = new LockingSettings();
        }
        return mLockingSettings;
    }

    public synchronized MainSettings getMainSettings() {
        if (mMainSettings == null) {
            mMainSettings = new MainSettings();
        }
        return mMainSettings;
    }

    public synchronized MemorySettings getMemorySettings() {
        if (mMemorySettings == null) {
            mMemorySettings = new MemorySettings();
        }
        return mMemorySettings;
    }

    public synchronized MigrationSettings getMigrationSettings() {
        if (mMigrationSettings == null) {
            mMigrationSettings = new MigrationSettings();
        }
        return mMigrationSettings;
    }

    public synchronized MigrationState getMigrationState() {
        if (mMigrationState == null) {
            mMigrationState = new MigrationState();
        }
        return mMigrationState;
    }

    public synchronized NetworkSecuritySettings getNetworkSecuritySettings() {
        if (mNetworkSecuritySettings == null) {
            mNetworkSecuritySettings = new NetworkSecuritySettings();
        }
        return mNetworkSecuritySettings;
    }

    public synchronized NetworkSecuritySettings networkSecuritySettings() {
        if (mNetworkSecuritySettings == null) {
            mNetworkSecuritySettings = new NetworkSecuritySettings();
        }
        return mNetworkSecuritySettings;
    }

    public synchronized NotificationSettings getNotificationSettings() {
        if (mNotificationSettings == null) {
            mNotificationSettings = new NotificationSettings();
        }
        return mNotificationSettings;
    }

    public synchronized OfferSettings getOfferSettings() {
        if (mOfferSettings == null) {
            mOfferSettings = new OfferSettings();
        }
        return mOfferSettings;
    }

    public synchronized Offers getOffers() {
        if (mOffers == null) {
            mOffers = new Offers();
        }
        return mOffers;
    }

    public synchronized Onboarding getOnboarding() {
        if (mOnboarding == null) {
            mOnboarding = new Onboarding();
        }
        return mOnboarding;
    }

    public synchronized OutdatedCheck getOutdatedCheck() {
        if (mOutdatedCheck == null) {
            mOutdatedCheck = new OutdatedCheck();
        }
        return mOutdatedCheck;
    }

    public synchronized PermanentNotification getPermanentNotification() {
        if (mPermanentNotification == null) {
            mPermanentNotification = new PermanentNotification();
        }
        return mPermanentNotification;
    }

    public synchronized PhoneRepSettings getPhoneRepSettings() {
        if (mPhoneRepSettings == null) {
            mPhoneRepSettings = new PhoneRepSettings();
        }
        return mPhoneRepSettings;
    }

    public synchronized PinSettings getPinSettings() {
        if (mPinSettings == null) {
            mPinSettings = new PinSettings();
        }
        return mPinSettings;
    }

    public synchronized PinRecovery pinRecovery() {
        if (mPinRecovery == null) {
            mPinRecovery = new PinRecovery();
        }
        return mPinRecovery;
    }

    public synchronized PinReset getPinReset() {
        if (mPinReset == null) {
            mPinReset = new PinReset();
        }
        return mPinReset;
    }

    public synchronized Privacy privacy() {
        if (mPrivacy == null) {
            mPrivacy = new Privacy();
        }
        return mPrivacy;
    }

    public synchronized ProductSettings getProductSettings() {
        if (mProductSettings == null) {
            mProductSettings = new ProductSettings();
        }
        return mProductSettings;
    }

    public synchronized PurchaseSettings getPurchaseSettings() {
        if (mPurchaseSettings == null) {
            mPurchaseSettings = new PurchaseSettings();
        }
        return mPurchaseSettings;
    }

    public synchronized RealtimeSettings getRealtimeSettings() {
        if (mRealtimeSettings == null) {
            mRealtimeSettings = new RealtimeSettings();
        }
        return mRealtimeSettings;
    }

    public synchronized ResultsState getResultsState() {
        if (mResultsState == null) {
            mResultsState = new ResultsState();
        }
        return mResultsState;
    }

    public synchronized ScanSettings getScanSettings() {
        if (mScanSettings == null) {
            mScanSettings = new ScanSettings();
        }
        return mScanSettings;
    }

    public synchronized ScanConfig getScanConfig() {
        if (mScanConfig == null) {
            mScanConfig = new ScanConfig();
        }
        return mScanConfig;
    }

    public synchronized ScannerSettings getScannerSettings() {
        if (mScannerSettings == null) {
            mScannerSettings = new ScannerSettings();
        }
        return mScannerSettings;
    }

    public synchronized ScanSchedule scanSchedule() {
        if (mScanSchedule == null) {
            mScanSchedule = new ScanSchedule();
        }
        return mScanSchedule;
    }

    public synchronized ScanState getScanState() {
        if (mScanState == null) {
            mScanState = new ScanState();
        }
        return mScanState;
    }

    public synchronized ScanStats getScanStats() {
        if (mScanStats == null) {
            mScanStats = new ScanStats();
        }
        return mScanStats;
    }

    public synchronized ScanStatusSettings getScanStatusSettings() {
        if (mScanStatusSettings == null) {
            mScanStatusSettings = new ScanStatusSettings();
        }
        return mScanStatusSettings;
    }

    public synchronized ScheduledScanSettings getScheduledScanSettings() {
        if (mScheduledScanSettings == null) {
            mScheduledScanSettings = new ScheduledScanSettings();
        }
        return mScheduledScanSettings;
    }

    public synchronized SecureLineSettings getSecureLineSettings() {
        if (mSecureLineSettings == null) {
            mSecureLineSettings = new SecureLineSettings();
        }
        return mSecureLineSettings;
    }

    public synchronized SecuritySettings getSecuritySettings() {
        if (mSecuritySettings == null) {
            mSecuritySettings = new SecuritySettings();
        }
        return mSecuritySettings;
    }

    public synchronized ShieldSettings getShieldSettings() {
        if (mShieldSettings == null) {
            mShieldSettings = new ShieldSettings();
        }
        return mShieldSettings;
    }

    public synchronized ShieldSettings shieldSettings() {
        if (mShieldSettings == null) {
            mShieldSettings = new ShieldSettings();
        }
        return mShieldSettings;
    }

    public synchronized Shields shields() {
        if (mShields == null) {
            mShields = new Shields();
        }
        return mShields;
    }

    public synchronized StateSettings getStateSettings() {
        if (mStateSettings == null) {
            mStateSettings = new StateSettings();
        }
        return mStateSettings;
    }

    public synchronized Statistics getStatistics() {
        if (mStatistics == null) {
            mStatistics = new Statistics();
        }
        return mStatistics;
    }

    public synchronized StorageSettings getStorageSettings() {
        if (mStorageSettings == null) {
            mStorageSettings = new StorageSettings();
        }
        return mStorageSettings;
    }

    public synchronized TaskKillerSettings getTaskKillerSettings() {
        if (mTaskKillerSettings == null) {
            mTaskKillerSettings = new TaskKillerSettings();
        }
        return mTaskKillerSettings;
    }

    public synchronized TrialSettings getTrialSettings() {
        if (mTrialSettings == null) {
            mTrialSettings = new TrialSettings();
        }
        return mTrialSettings;
    }

    public synchronized UpdateSettings getUpdateSettings() {
        if (mUpdateSettings == null) {
            mUpdateSettings = new UpdateSettings();
        }
        return mUpdateSettings;
    }

    public synchronized UsageSettings getUsageSettings() {
        if (mUsageSettings == null) {
            mUsageSettings = new UsageSettings();
        }
        return mUsageSettings;
    }

    public synchronized VaultSettings getVaultSettings() {
        if (mVaultSettings == null) {
            mVaultSettings = new VaultSettings();
        }
        return mVaultSettings;
    }

    public synchronized VpsSettings vpsSettings() {
        if (mVpsSettings == null) {
            mVpsSettings = new VpsSettings();
        }
        return mVpsSettings;
    }

    public synchronized VpsInfo getVpsInfo() {
        if (mVpsInfo == null) {
            mVpsInfo = new VpsInfo();
        }
        return mVpsInfo;
    }

    public synchronized WebShieldSettings getWebShieldSettings() {
        if (mWebShieldSettings == null) {
            mWebShieldSettings = new WebShieldSettings();
        }
        return mWebShieldSettings;
    }

    public synchronized WelcomeSettings getWelcomeSettings() {
        if (mWelcomeSettings == null) {
            mWelcomeSettings = new WelcomeSettings();
        }
        return mWelcomeSettings;
    }

    public synchronized WelcomeState getWelcomeState() {
        if (mWelcomeState == null) {
            mWelcomeState = new WelcomeState();
        }
        return mWelcomeState;
    }

    public synchronized WifiSettings wifiSettings() {
        if (mWifiSettings == null) {
            mWifiSettings = new WifiSettings();
        }
        return mWifiSettings;
    }

    public synchronized WifiNotificationSettings getWifiNotificationSettings() {
        if (mWifiNotificationSettings == null) {
            mWifiNotificationSettings = new WifiNotificationSettings();
        }
        return mWifiNotificationSettings;
    }

    public class AccessibilitySettings extends Group {

        AccessibilitySettings() {
            super("accessibility");
        }

        public void markSettingsOpened() {
            putBoolean("SettingsOpened", true);
        }

        public boolean isEnabled() {
            return getBoolean("Enabled", false);
        }
    }

    public class AccountSettings extends Group {

        AccountSettings() {
            super("account");
        }

        public String getConnectedEmail() {
            return getString("ConnectedEmail", null);
        }
    }

    public class ActivationSettings extends Group {

        ActivationSettings() {
            super("activation");
        }

        public boolean isActivated() {
            return getBoolean("Activated", false);
        }
    }

    public class AdSettings extends Group {

        AdSettings() {
            super("ad");
        }

        public boolean isEnabled() {
            return getBoolean("Enabled", false);
        }
    }

    public class AdConsentSettings extends Group {

        AdConsentSettings() {
            super("adconsent");
        }

        public void setConsentShown(boolean value) {
            putBoolean("ConsentShown", value);
        }

        public void scheduleConsentReminder() {
            putLong("ConsentReminderTime", System.currentTimeMillis() + CONSENT_REMINDER_DELAY);
        }
    }

    public class AddonScanSettings extends Group {

        AddonScanSettings() {
            super("addonscan");
        }

        public void setLastDetectionModifiedTime(long value) {
            putLong("LastDetectionModifiedTime", value);
        }

        // The VPS date and algo version AddonScannerService stored after the last add-on scan.
        public long getAdsTimestamp() {
            return getLong("LastDetectionModifiedTime", -1L);
        }

        public long getAdsVersion() {
            return getInt("LastAlgoVersion", 0);
        }

        public void setLastAlgoVersion(int value) {
            putInt("LastAlgoVersion", value);
        }
    }

    public class AdsSettings extends Group {

        AdsSettings() {
            super("ads");
        }

        public boolean isContinueWithAdsConfirmed() {
            return getBoolean("ContinueWithAdsConfirmed", false);
        }

        public void confirmContinueWithAds() {
            putBoolean("ContinueWithAdsConfirmed", true);
        }
    }

    public class AntiTheftSettings extends Group {

        AntiTheftSettings() {
            super("antitheft");
        }

        public boolean isActive() {
            return getBoolean("Active", false);
        }

        public boolean getRequirements() {
            return getBoolean("Requirements", false);
        }

        public boolean isMissingPermissionsNotified() {
            return getBoolean("MissingPermissionsNotified", false);
        }

        public void setMissingPermissionsNotified() {
            putBoolean("MissingPermissionsNotified", true);
        }

        public void setLastKnownLocationNotificationShown() {
            putLong("LastKnownLocationNotificationTime", System.currentTimeMillis());
        }

        public boolean isMarkedAsStolen() {
            return getBoolean("MarkedAsStolen", false);
        }

        public long getLastKnownLocationNotificationTime() {
            return getLong("LastKnownLocationNotificationTime", -1L);
        }

        public boolean isEnabled() {
            return getBoolean("Enabled", false);
        }

        public boolean isUsageStatsSkipped() {
            return getBoolean("UsageStatsSkipped", false);
        }

        public void skipUsageStats() {
            putBoolean("UsageStatsSkipped", true);
        }
    }

    public class AntiTheftState extends Group {

        AntiTheftState() {
            super("antitheftstate");
        }

        public boolean isFreeSettingsInitialized() {
            return getBoolean("FreeSettingsInitialized", false);
        }

        public void markFreeSettingsInitialized() {
            putBoolean("FreeSettingsInitialized", true);
        }

        public boolean isProSettingsInitialized() {
            return getBoolean("ProSettingsInitialized", false);
        }

        public void markProSettingsInitialized() {
            putBoolean("ProSettingsInitialized", true);
        }
    }

    public class AppGroup extends Group {

        AppGroup() {
            super("app");
        }

        public boolean isEulaAccepted() {
            return getBoolean("/eula.EulaAccepted", false);
        }

        public boolean isShepherdUploadEnabled() {
            return getBoolean("ShepherdUploadEnabled", false);
        }
    }

    public class AppInfo extends Group {

        AppInfo() {
            super("appinfo");
        }

        public String getId() {
            return getString("Id", null);
        }

        public long getFirstLaunchTime() {
            return getLong("FirstLaunchTime", -1L);
        }

        public String getAppId() {
            return getString("AppId", null);
        }
    }

    public class AppInsightsSettings extends Group {

        AppInsightsSettings() {
            super("appinsights");
        }

        public boolean isNewBadgeEnabled() {
            return getBoolean("NewBadgeEnabled", false);
        }

        public boolean wasFeatureOpened() {
            return getBoolean("FeatureOpened", false);
        }

        public void setWelcomePending(boolean value) {
            putBoolean("WelcomePending", value);
        }
    }

    public class AppInsightsState extends Group {

        AppInsightsState() {
            super("appinsightsstate");
        }

        public boolean isWelcomeShown() {
            return getBoolean("/welcomestate.Shown", false);
        }
    }

    public class AppLocking extends Group {

        AppLocking() {
            super("lock");
        }

        public int getLockMode() {
            return getInt("LockMode", 0);
        }

        public void setLockMode(int value) {
            putInt("LockMode", value);
        }

        public boolean isFingerprintEnabled() {
            // the locking settings' fingerprint switch writes it (setFingerprintUnlockEnabled)
            return getBoolean("FingerprintUnlockEnabled", false);
        }

        public void setDisabledByUser(boolean value) {
            putBoolean("DisabledByUser", value);
        }

        public int getLockedAppsLimit() {
            return getInt("LockedAppsLimit", 0);
        }

        public void markMissingPermissionDialogShown() {
            putBoolean("MissingPermissionDialogShown", true);
        }

        public boolean isMissingPermissionCheckboxUnchecked() {
            return getBoolean("MissingPermissionCheckboxUnchecked", false);
        }

        public void setMissingPermissionCheckboxUnchecked(boolean value) {
            putBoolean("MissingPermissionCheckboxUnchecked", value);
        }

        public void setFingerprintUnlockEnabled(boolean value) {
            putBoolean("FingerprintUnlockEnabled", value);
        }

        public boolean isFingerprintUnlockEnabled() {
            return getBoolean("FingerprintUnlockEnabled", false);
        }

        public int getLockTimeout() {
            return getInt("LockTimeout", 0);
        }

        public void setLockTimeout(int value) {
            putInt("LockTimeout", value);
        }

        public void setEnabled(boolean value) {
            putBoolean("Enabled", value);
        }

        public void markEnabled() {
            putBoolean("Enabled", true);
        }

        public boolean wasPremium() {
            return getBoolean("Premium", false);
        }

        public boolean isMissingDialogAllowed() {
            return getBoolean("MissingDialogAllowed", false);
        }

        public boolean isEnabled() {
            return getBoolean("Enabled", false);
        }

        public boolean isAutoDowngradeDismissed() {
            return getBoolean("AutoDowngradeDismissed", false);
        }

        public boolean isAutoDowngradeAllowed() {
            return getBoolean("AutoDowngradeAllowed", false);
        }

        public int getAutoDowngradeCount() {
            return getInt("AutoDowngradeCount", 0);
        }

        public void setPremium(boolean value) {
            putBoolean("Premium", value);
        }

        public boolean isGracePeriodOver(long length) {
            long start = getLong("GracePeriodStart", -1L);
            return start >= 0 && System.currentTimeMillis() - start >= length;
        }

        public void clearGracePeriod() {
            remove("GracePeriodStart");
        }

        public boolean isInGracePeriod(long length) {
            long start = getLong("GracePeriodStart", -1L);
            return start >= 0 && System.currentTimeMillis() - start < length;
        }

        public void startGracePeriod() {
            putLong("GracePeriodStart", System.currentTimeMillis());
        }
    }

    public class AppLockingConfig extends Group {

        AppLockingConfig() {
            super("lock");
        }

        public int getLockedAppsLimit() {
            return getInt("LockedAppsLimit", 0);
        }
    }

    public class AppState extends Group {

        AppState() {
            super("appstate");
        }

        public boolean isFeedCacheClearRequired() {
            return getBoolean("FeedCacheClearRequired", false);
        }

        public void setFeedCacheClearRequired(boolean value) {
            putBoolean("FeedCacheClearRequired", value);
        }

        public void save() {
            prefs.edit().commit();
        }

        public long getLastFeedLoadTime() {
            return getLong("LastFeedLoadTime", -1L);
        }

        public void setLastFeedLoadTime(long value) {
            putLong("LastFeedLoadTime", value);
        }

        public boolean isEulaAccepted() {
            return getBoolean("/eula.EulaAccepted", false);
        }

        public void setEulaAccepted(boolean value) {
            putBoolean("/eula.EulaAccepted", value);
        }

        public int getLastSdkVersion() {
            return getInt("LastSdkVersion", -1);
        }

        public int getLastVersionCode() {
            return getInt("LastVersionCode", -1);
        }

        public boolean isAppsFlyerEventSent() {
            return getBoolean("AppsFlyerEventSent", false);
        }

        public boolean isCampaignsEnabled() {
            return getBoolean("CampaignsEnabled", true);
        }

        public boolean isMigrationNeeded() {
            return getBoolean("MigrationNeeded", true);
        }

        public void setAppsFlyerEventSent() {
            putBoolean("AppsFlyerEventSent", true);
        }

        public void setFileShieldCrashAffected(boolean value) {
            putBoolean("FileShieldCrashAffected", value);
        }

        public void setLastVersionCode(int value) {
            putInt("LastVersionCode", value);
        }

        public void setMigrationDone() {
            putBoolean("MigrationNeeded", false);
        }

        public void setPreviousVersionCode(int value) {
            putInt("PreviousVersionCode", value);
        }

        public void updateSdkVersion() {
            putInt("LastSdkVersion", android.os.Build.VERSION.SDK_INT);
        }

        public boolean isAccountDataMigrationNeeded() {
            return getBoolean("AccountDataMigrationNeeded", false);
        }
    }

    public class AppWallSettings extends Group {

        AppWallSettings() {
            super("appwall");
        }

        public long getLastShownTime() {
            return getLong("LastShownTime", -1L);
        }
    }

    public class BrowserHistorySettings extends Group {

        BrowserHistorySettings() {
            super("browserhistory");
        }

        public boolean isEnabled() {
            return getBoolean("Enabled", false);
        }

        public long getLastCleanupTime() {
            return getLong("LastCleanupTime", -1L);
        }

        public void resetLastCleanup() {
            remove("LastCleanupTime");
        }
    }

    public class BuildFlavor extends Group {

        BuildFlavor() {
            super("buildflavor");
        }

        public boolean isPro() {
            return getBoolean("Pro", false);
        }
    }

    public class CallBlockSettings extends Group {

        CallBlockSettings() {
            super("callblock");
        }

        // Call blocking's own switch (the call-filter screen / CallBlockingController).
        public boolean isBlockingEnabled() {
            return getCallBlockingSettings().isEnabled();
        }

        // The feedback-dialog switch of Settings > Notifications (route 68, the dialog's settings button).
        public boolean isFeedbackEnabled() {
            return getPhoneRepSettings().isFeedbackDialogEnabled();
        }
    }

    public class CallBlockingSettings extends Group {

        CallBlockingSettings() {
            super("callblocking");
        }

        public boolean isEnabled() {
            return getBoolean("Enabled", false);
        }

        public void setShowDisabledNotification(boolean value) {
            putBoolean("ShowDisabledNotification", value);
        }

        public boolean isPermissionRequestAllowed() {
            return getBoolean("PermissionRequestAllowed", false);
        }

        public void setEnabled(boolean value) {
            putBoolean("Enabled", value);
        }

        public int getBlockingFlags() {
            return getInt("BlockingFlags", 0);
        }

        public void setBlockingFlags(int value) {
            putInt("BlockingFlags", value);
        }
    }

    public class CallFilterSettings extends Group {

        CallFilterSettings() {
            super("callfilter");
        }

        public void markBlockedCallsSeen() {
            putLong("BlockedCallsSeenTimestamp", System.currentTimeMillis());
        }

        public long getBlockedCallsSeenTimestamp() {
            return getLong("BlockedCallsSeenTimestamp", -1L);
        }

        public boolean isMigrationDone() {
            return getBoolean("MigrationDone", false);
        }

        public void setMigrationDone(boolean value) {
            putBoolean("MigrationDone", value);
        }

        public int getRecentThreshold() {
            return getInt("RecentThreshold", 0);
        }

        public void setEnabled(boolean value) {
            putBoolean("Enabled", value);
        }
    }

    public class ChargingSettings extends Group {

        ChargingSettings() {
            super("charging");
        }

        public void reset() {
            remove("");
        }
    }

    public class CleanupSettings extends Group {

        CleanupSettings() {
            super("cleanup");
        }

        public long getJunkSize() {
            return getLong("JunkSize", 0L);
        }

        public boolean isNotificationEnabled() {
            return getBoolean("NotificationEnabled", true);
        }

        public int getCleanupMode() {
            return getInt("CleanupMode", 0);
        }

        public long getHiddenCacheSize() {
            return getLong("HiddenCacheSize", 0L);
        }
    }

    public class CommonSettings extends Group {

        CommonSettings() {
            super("common");
        }

        public String getSubject() {
            return getString("Subject", null);
        }

        public boolean isStorageScanEnabled() {
            return getBoolean("/scanconfig.StorageScanEnabled", false);
        }

        public boolean wasChargingBoosterEnabled() {
            return getBoolean("ChargingBoosterEnabled", false);
        }
    }

    public class ConnectionSettings extends Group {

        ConnectionSettings() {
            super("connection");
        }

        public int getNetworkType() {
            return getInt("NetworkType", 0);
        }

        public boolean isConnected() {
            return getBoolean("Connected", false);
        }
    }

    public class ConsentSettings extends Group {

        ConsentSettings() {
            super("consent");
        }

        public void setMarketingConsent(boolean value) {
            putBoolean("MarketingConsent", value);
        }

        public void setProductDevelopmentEnabled(Boolean value) {
            putBoolean("ProductDevelopmentEnabled", value != null && value);
        }

        public void setThirdPartyAnalyticsEnabled(boolean value) {
            putBoolean("ThirdPartyAnalyticsEnabled", value);
        }

        public boolean hasAdConsent() {
            return getBoolean("/gdpr.AdConsentDialogConfirmed", false);
        }

        /** The stored consent, or null while the user has not decided. */
        public Boolean getMarketingConsent() {
            return contains("MarketingConsent") ? getBoolean("MarketingConsent", false) : null;
        }

        public Boolean getProductDevelopmentConsent() {
            return contains("ProductDevelopmentEnabled") ? getBoolean("ProductDevelopmentEnabled", false) : null;
        }

        public Boolean getThirdPartyAnalyticsConsent() {
            return contains("ThirdPartyAnalyticsEnabled") ? getBoolean("ThirdPartyAnalyticsEnabled", false) : null;
        }
    }

    public class DashboardSettings extends Group {

        DashboardSettings() {
            super("dashboard");
        }

        public void markAppWallTapped() {
            putBoolean("AppWallTapped", true);
        }

        public long getLastScrollHintTimestamp() {
            return getLong("LastScrollHintTimestamp", -1L);
        }

        public void setLastScrollHintTimestamp(long value) {
            putLong("LastScrollHintTimestamp", value);
        }
    }

    public class DashboardPopupSettings extends Group {

        DashboardPopupSettings() {
            super("dashboardpopup");
        }

        public void markPopupShown() {
            long now = System.currentTimeMillis();
            putLong("LastPopupTime", now);
            putLong("LastPopupDay", now);
            increment("PopupsShownToday");
        }

        public long getLastPopupTime() {
            return getLong("LastPopupTime", -1L);
        }

        public void markRatingShown() {
            putLong("LastRatingPopupTime", System.currentTimeMillis());
        }

        public void markCrossPromoShown() {
            putLong("LastCrossPromoPopupTime", System.currentTimeMillis());
        }

        public void markRatingDismissed() {
            putLong("LastRatingPopupTime", System.currentTimeMillis());
        }

        public void markCrossPromoDismissed() {
            putLong("LastCrossPromoPopupTime", System.currentTimeMillis());
        }

        public long getLastPopupDay() {
            return getLong("LastPopupDay", -1L);
        }

        public void setPopupsShownToday(int value) {
            putInt("PopupsShownToday", value);
        }

        public int getPopupsShownToday() {
            return getInt("PopupsShownToday", 0);
        }

        public long getLastRatingPopupTime() {
            return getLong("LastRatingPopupTime", -1L);
        }

        public long getLastCrossPromoPopupTime() {
            return getLong("LastCrossPromoPopupTime", -1L);
        }
    }

    public class DataUsage extends Group {

        DataUsage() {
            super("datausage");
        }

        public void setNotificationHidden(boolean value) {
            putBoolean("NotificationHidden", value);
        }

        public boolean isUserEnabled() {
            return getBoolean("Enabled", false);
        }

        public int getLimit() {
            return getInt("Limit", -1);
        }

        /** The alert threshold: a percentage of the data plan. */
        public void setLimit(int value) {
            putInt("Limit", value);
        }

        /** The data plan's size in bytes. */
        public void setDataLimit(long value) {
            putLong("DataLimit", value);
        }

        /** A time on the day of the month the plan's period starts. */
        public void setCycleStart(long value) {
            putLong("CycleStart", value);
        }

        public void setEnabled(boolean value) {
            putBoolean("Enabled", value);
        }

        public void setSuppressed(boolean value) {
            putBoolean("Suppressed", value);
        }

        /** The data-usage alerts were dismissed or opened this period (DataUsageNotificationFactory). */
        public boolean isSuppressed() {
            return getBoolean("Suppressed", false);
        }

        public String getLastSimInfo() {
            return getString("LastSimInfo", null);
        }

        public void setLastSimInfo(String value) {
            putString("LastSimInfo", value);
        }

        public boolean needsSimRefresh() {
            return getBoolean("SimRefresh", false);
        }

        public long getCycleStart() {
            return getLong("CycleStart", -1L);
        }

        /** The end of the plan's current period: its next start day (DataUsagePeriods). */
        public long getCycleEnd() {
            return DataUsagePeriods.getPeriodEnd(getCycleStart());
        }

        public long getDataLimit() {
            return getLong("DataLimit", 0L);
        }

        public boolean isFeatureEnabled() {
            return getBoolean("Enabled", false);
        }

        public boolean isPermaNotificationEnabled() {
            return getBoolean("PermaNotificationEnabled", true);
        }

        public void setPermaNotificationEnabled(boolean value) {
            putBoolean("PermaNotificationEnabled", value);
        }

        public boolean isEnabled() {
            return getBoolean("Enabled", false);
        }

        public boolean isDataUsageEnabled() {
            return getBoolean("Enabled", false);
        }

        public boolean isBlocked() {
            return getBoolean("Blocked", false);
        }

        public int getUsageRange() {
            return getInt("UsageRange", 0);
        }

        public int getBillingCycle() {
            return getInt("BillingCycle", 0);
        }
    }

    public class DeveloperSettings extends Group {

        DeveloperSettings() {
            super("developer");
        }

        public void setShepherdPreviewBackendEnabled(boolean value) {
            putBoolean("ShepherdPreviewBackendEnabled", value);
        }
    }

    public class DeviceSettings extends Group {

        DeviceSettings() {
            super("device");
        }

        public String getGuid() {
            return getString("/identity.Guid", null);
        }
    }

    public class EngineSettings extends Group {

        EngineSettings() {
            super("engine");
        }

        public void setCommunityIqEnabled(boolean value) {
            putBoolean("CommunityIqEnabled", value);
        }

        public String getGuid() {
            return getString("/identity.Guid", null);
        }
    }

    public class EulaSettings extends Group {

        EulaSettings() {
            super("eula");
        }

        public boolean isEulaAccepted() {
            return getBoolean("/eula.EulaAccepted", false);
        }
    }

    public class ExitDialogSettings extends Group {

        ExitDialogSettings() {
            super("exitdialog");
        }

        public boolean isDontShowAgain() {
            return getBoolean("DontShowAgain", false);
        }

        public long getLastDialogTime() {
            return getLong("LastDialogTime", -1L);
        }

        public void setLastDialogTime(long value) {
            putLong("LastDialogTime", value);
        }

        public void setDontShowAgain(boolean value) {
            putBoolean("DontShowAgain", value);
        }
    }

    public class Features extends Group {

        Features() {
            super("features");
        }

        public void setSelfLockingDisabled(boolean value) {
            putBoolean("SelfLockingDisabled", value);
        }

        public boolean isBrowserHistoryCleaningEnabled() {
            return getBoolean("/notification.BrowserHistoryCleanerNotificationEnabled", true);
        }
    }

    public class FeedbackSettings extends Group {

        FeedbackSettings() {
            super("feedback");
        }

        public String getBody() {
            return getString("Body", null);
        }

        public Set<String> getExtraContacts() {
            return getStringSet("ExtraContacts");
        }
    }

    public class FileShieldSettings extends Group {

        FileShieldSettings() {
            super("fileshield");
        }

        public boolean isEnabled() {
            return getBoolean("Enabled", true);
        }

        public void setEnabled(boolean value) {
            putBoolean("Enabled", value);
        }

        public boolean isAlertEnabled() {
            return getBoolean("AlertEnabled", false);
        }

        public boolean isQuickScanEnabled() {
            return getBoolean("QuickScanEnabled", false);
        }
    }

    public class FirewallSettings extends Group {

        FirewallSettings() {
            super("firewall");
        }

        public boolean isEnabled() {
            return getBoolean("Enabled", false);
        }

        public void setEnabled(boolean value) {
            putBoolean("Enabled", value);
        }

        public int getRulesMode() {
            return getInt("RulesMode", 0);
        }

        // The firewall screen's switch: the same state the firewall job and FirewallApiWrapper
        // keep under "Enabled".
        public boolean isFirewallEnabled() {
            return getBoolean("Enabled", false);
        }

        public void setFirewallEnabled(boolean value) {
            putBoolean("Enabled", value);
        }

        public boolean isUppermostModeEnabled() {
            return getBoolean("UppermostModeEnabled", false);
        }

        public void setUppermostModeEnabled(boolean value) {
            putBoolean("UppermostModeEnabled", value);
        }
    }

    public class GdprSettings extends Group {

        GdprSettings() {
            super("gdpr");
        }

        public boolean isAdConsentDialogConfirmed() {
            return getBoolean("AdConsentDialogConfirmed", false);
        }

        public void confirmAdConsentDialog() {
            putBoolean("AdConsentDialogConfirmed", true);
        }

        public long getLastAdConsentNotificationTime() {
            return getLong("LastAdConsentNotificationTime", -1L);
        }

        public boolean isAdConsentGranted() {
            return getBoolean("AdConsentDialogConfirmed", false);
        }

        public void setAdConsentNotificationShown() {
            putLong("LastAdConsentNotificationTime", System.currentTimeMillis());
        }
    }

    public class GeneralSettings extends Group {

        GeneralSettings() {
            super("general");
        }

        public String getGuid() {
            return getString("/identity.Guid", null);
        }

        public boolean isFeatureEnabled() {
            return getBoolean("/notification.ClipboardCleanerNotificationEnabled", true);
        }

        /** Dashboard popups: nothing turns them off here; DashboardPopupManager's rules decide when. */
        public boolean isPopupAllowed() {
            return getBoolean("PopupAllowed", true);
        }

        public boolean isFirstRun() {
            return getBoolean("FirstRun", false);
        }

        public long getLastTimestamp() {
            return getLong("LastTimestamp", -1L);
        }

        public boolean isEulaAccepted() {
            return getBoolean("/eula.EulaAccepted", false);
        }

        public void setAntiTheftMigrated(boolean value) {
            putBoolean("AntiTheftMigrated", value);
        }

        public boolean isPushRegistrationAllowed() {
            return getBoolean("PushRegistrationAllowed", false);
        }
    }

    public class IdentitySettings extends Group {

        IdentitySettings() {
            super("identity");
        }

        public String getInstallationId() {
            return getString("InstallationId", null);
        }

        public String getGuid() {
            return getString("Guid", null);
        }

        public String getId() {
            return getString("Id", null);
        }

        public String getUuid() {
            return getString("Uuid", null);
        }

        public void setUuid(String value) {
            putString("Uuid", value);
        }

        public String installationGuid() {
            return getInstallationId();
        }

        public String uuid() {
            return getUuid();
        }
    }

    public class InterstitialSettings extends Group {

        InterstitialSettings() {
            super("interstitial");
        }

        public long getLastShownTime() {
            return getLong("LastShownTime", -1L);
        }

        public void resetShowTime() {
            putLong("LastShownTime", System.currentTimeMillis());
        }
    }

    public class JunkStats extends Group {

        JunkStats() {
            super("cleanup");
        }

        public void setLargeItemsSize(long value) {
            putLong("LargeItemsSize", value);
        }

        public void setJunkSize(long value) {
            putLong("JunkSize", value);
        }
    }

    public class KillSwitch extends Group {

        KillSwitch() {
            super("killswitch");
        }

        public boolean isLastKnownLocationEnabled() {
            return getBoolean("LastKnownLocationEnabled", false);
        }
    }

    public class Licence extends Group {

        Licence() {
            super("licence");
        }

        public List<String> features() {
            return toList(prefs.getString("license.FeatureKeys", ""));
        }
    }

    public class LicenseSettings extends Group {

        LicenseSettings() {
            super("license");
        }

        public boolean isPremium() {
            return getBoolean("Premium", false);
        }

        public String getLicense() {
            return getString("License", null);
        }

        public long getTrialEndTime() {
            return getLong("/trial.TrialEndTime", -1L);
        }

        public List<String> getFeatureKeys() {
            return toList(getString("FeatureKeys", ""));
        }

        public void setFeatureKeys(List<String> value) {
            putString("FeatureKeys", fromList(value));
        }
    }

    public class LicenseStore extends Group {

        LicenseStore() {
            super("licensestore");
        }

        public long getTrialExpiry() {
            return getLong("TrialExpiry", -1L);
        }

        public void storeSku(String sku) {
            putString("Sku", sku);
        }

        public void storeOrderIds(Set<String> orderIds) {
            putStringSet("OrderIds", orderIds);
        }
    }

    public class Limits extends Group {

        Limits() {
            super("limits");
        }

        public boolean isExportAllowed() {
            return getBoolean("ExportAllowed", false);
        }
    }

    public class LockSettings extends Group {

        LockSettings() {
            super("lock");
        }

        public boolean isLockFooterHidden() {
            return getBoolean("LockFooterHidden", false);
        }

        public boolean hasPin() {
            return contains("Pin");
        }

        public boolean hasPattern() {
            return contains("Pattern");
        }

        public void setEmailRecoveryAccount(String value) {
            putString("EmailRecoveryAccount", value);
        }

        public void setPhoneRecoveryAccount(String value) {
            putString("PhoneRecoveryAccount", value);
        }

        public void setPhoneRecoveryCode(String value) {
            putString("PhoneRecoveryCode", value);
        }

        public void setLockCode(String value) {
            putString("Pin", value);
        }

        public String getEmailRecoveryData() {
            return getString("EmailRecoveryAccount", null);
        }

        public String getEmailRecoveryAccount() {
            return getString("EmailRecoveryAccount", null);
        }

        public String getPhoneRecoveryData() {
            return getString("PhoneRecoveryData", null);
        }

        public String getPhoneRecoveryAccount() {
            return getString("PhoneRecoveryAccount", null);
        }
    }

    public class LockConfig extends Group {

        LockConfig() {
            super("lock");
        }

        public String getPin() {
            return getString("Pin", null);
        }

        public boolean isPinSet() {
            return contains("Pin");
        }
    }

    public class LockCredentials extends Group {

        LockCredentials() {
            super("lock");
        }

        public boolean hasPattern() {
            return contains("Pattern");
        }

        public boolean hasPin() {
            return contains("Pin");
        }

        public int getRetryDelay() {
            return getInt("RetryDelay", 0);
        }

        public void setPin(String value) {
            putString("Pin", value);
        }

        public boolean checkPin(String pin) {
            return pin != null && pin.equals(getString("Pin", null));
        }

        public void setRetryDelay(int value) {
            putInt("RetryDelay", value);
        }

        public long getRetryTime() {
            return getLong("RetryTime", -1L);
        }

        public void setRetryTime(long value) {
            putLong("RetryTime", value);
        }

        public void setPattern(String value) {
            putString("Pattern", value);
        }

        public boolean checkPattern(String pattern) {
            return pattern != null && pattern.equals(getString("Pattern", null));
        }
    }

    public class LockingSettings extends Group {

        LockingSettings() {
            super("locking");
        }

        public void update(boolean lockingEnabled, int versionCode) {
            putBoolean("LockingEnabled", lockingEnabled);
            putInt("VersionCode", versionCode);
        }
    }

    public class MainSettings extends Group {

        MainSettings() {
            super("avgmigration");
        }

        public void setMigrationDone(boolean value) {
            putBoolean("MigrationDone", value);
        }
    }

    public class MemorySettings extends Group {

        MemorySettings() {
            super("memory");
        }

        public void setAvailableMemory(long value) {
            putLong("AvailableMemory", value);
        }
    }

    public class MigrationSettings extends Group {

        MigrationSettings() {
            super("migration");
        }

        public void setAccountConnectionFailed(boolean value) {
            putBoolean("AccountConnectionFailed", value);
        }

        public boolean shouldShowWelcomeToAv6() {
            return getBoolean("/avgmigration.MigrationDone", false) && getBoolean("/welcome.WelcomeShown", true);
        }

        public boolean shouldShowWelcomeScreen() {
            return getBoolean("/avgmigration.MigrationDone", false) && getBoolean("/welcome.WelcomeShown", true);
        }
    }

    public class MigrationState extends Group {

        MigrationState() {
            super("avgmigration");
        }

        public boolean isMigrationDone() {
            return getBoolean("MigrationDone", false);
        }
    }

    public class NetworkSecuritySettings extends Group {

        NetworkSecuritySettings() {
            super("networksecurity");
        }

        public void setAutoScanEnabled(boolean value) {
            putBoolean("AutoScanEnabled", value);
        }

        public boolean isAutoScanEnabled() {
            return getBoolean("AutoScanEnabled", false);
        }

        public void setSpeedCheckEnabled(boolean value) {
            putBoolean("SpeedCheckEnabled", value);
        }

        public boolean isSpeedCheckEnabled() {
            return getBoolean("SpeedCheckEnabled", false);
        }

        public void markSpeedCheckNotified(String value) {
            Set<String> values = getStringSet("SpeedCheckNotified");
            values.add(value);
            putStringSet("SpeedCheckNotified", values);
        }

        public boolean wasSpeedCheckNotified(String value) {
            return getStringSet("SpeedCheckNotified").contains(value);
        }

        public boolean isLastScanStopped() {
            return getBoolean("LastScanStopped", false);
        }

        public int getLastScanStopReason() {
            return getInt("LastScanStopReason", 0);
        }

        public boolean areKnownNetworksStored() {
            return getBoolean("KnownNetworksStored", false);
        }

        public void setKnownNetworksStored() {
            putBoolean("KnownNetworksStored", true);
        }
    }

    public class NotificationSettings extends Group {

        NotificationSettings() {
            super("notification");
        }

        public boolean areNotificationsEnabled() {
            return getBoolean("NotificationsEnabled", true);
        }

        public int getSensitiveContentNotificationCount() {
            return getInt("SensitiveContentNotificationCount", 0);
        }

        public void setSensitiveContentNotificationEnabled(boolean value) {
            putBoolean("SensitiveContentNotificationEnabled", value);
        }

        public boolean isSensitiveContentNotificationEnabled() {
            return getBoolean("SensitiveContentNotificationEnabled", true);
        }

        public long getSensitiveContentNotificationLastShownTime() {
            return getLong("SensitiveContentNotificationLastShownTime", -1L);
        }

        public void incrementSensitiveContentNotificationCount() {
            increment("SensitiveContentNotificationCount");
        }

        public void updateSensitiveContentNotificationLastShownTime() {
            putLong("SensitiveContentNotificationLastShownTime", System.currentTimeMillis());
        }

        public void setChargingPromoEnabled(boolean value) {
            putBoolean("ChargingPromoEnabled", value);
        }

        public boolean isChargingPromoEnabled() {
            return getBoolean("ChargingPromoEnabled", false);
        }

        public void updateChargingPromoShownTime() {
            putLong("ChargingPromoShownTime", System.currentTimeMillis());
        }

        public long getChargingPromoShownTime() {
            return getLong("ChargingPromoShownTime", -1L);
        }

        public void onFileShieldEnabled() {
            // a shield switched on again shows its notifications again
            putBoolean("ShieldNotificationsEnabled", true);
        }

        public boolean areShieldNotificationsEnabled() {
            return getBoolean("ShieldNotificationsEnabled", true);
        }

        public boolean isSensitiveAppsNotificationEnabled() {
            return getBoolean("SensitiveAppsNotificationEnabled", true);
        }

        public long getLastSensitiveAppsNotificationTime() {
            return getLong("LastSensitiveAppsNotificationTime", -1L);
        }

        public void updateLastSensitiveAppsNotificationTime() {
            putLong("LastSensitiveAppsNotificationTime", System.currentTimeMillis());
        }

        public int getMode() {
            return getInt("DisplayMode", 1);
        }

        public boolean isClipboardNotificationEnabled() {
            return getBoolean("ClipboardCleanerNotificationEnabled", true);
        }

        public boolean isScanNotificationEnabled() {
            return getBoolean("ScanNotificationEnabled", true);
        }

        public int getNotificationState() {
            return getInt("DisplayMode", 1);
        }

        public void incrementDismissCount(String value) {
            increment("DismissCount." + value);
        }

        public int getDismissCount(String value) {
            return getInt("DismissCount." + value, 0);
        }

        public void setChargingNotificationEnabled(boolean value) {
            putBoolean("ChargingNotificationEnabled", value);
        }

        public void setBrowserHistoryCleanerNotificationEnabled(boolean value) {
            putBoolean("BrowserHistoryCleanerNotificationEnabled", value);
        }

        public void setAppLockingNotificationEnabled(boolean value) {
            putBoolean("SensitiveAppsNotificationEnabled", value);
        }

        public void setClipboardCleanerNotificationEnabled(boolean value) {
            putBoolean("ClipboardCleanerNotificationEnabled", value);
        }

        public void setSafeCleanNotificationEnabled(boolean value) {
            putBoolean("SafeCleanNotificationEnabled", value);
        }

        public void setTaskKillerNotificationEnabled(boolean value) {
            putBoolean("TaskKillerNotificationEnabled", value);
        }

        public void resetDismissCount(String value) {
            remove("DismissCount." + value);
        }

        public int getNotificationType() {
            return getInt("DisplayMode", 1);
        }

        public boolean isPermanentNotificationEnabled() {
            return getBoolean("PermanentNotificationEnabled", true);
        }

        public void setNotificationSettingsOpened(boolean value) {
            putBoolean("NotificationSettingsOpened", value);
        }

        public boolean isScanResultsDialogEnabled() {
            return getBoolean("/scanner.ScanCompletePopupEnabled", false);
        }

        public int getPerformanceNotificationType() {
            return getInt("DisplayMode", 1);
        }

        public long getLastTaskKillerNotificationTime() {
            return getLong("LastTaskKillerNotificationTime", -1L);
        }

        public boolean isTaskKillerNotificationEnabled() {
            return getBoolean("TaskKillerNotificationEnabled", true);
        }

        public void updateLastTaskKillerNotificationTime() {
            putLong("LastTaskKillerNotificationTime", System.currentTimeMillis());
        }

        public boolean isSafeAppNotificationEnabled() {
            return getBoolean("SafeAppNotificationEnabled", true);
        }

        public void setJunkScanNotificationEnabled(boolean value) {
            putBoolean("JunkScanNotificationEnabled", value);
        }

        public boolean isJunkScanNotificationEnabled() {
            return getBoolean("JunkScanNotificationEnabled", true);
        }

        public boolean isPerformanceNotificationEnabled() {
            return getBoolean("PermanentNotificationEnabled", true);
        }

        public int getPermanentNotificationMode() {
            return getInt("DisplayMode", 1);
        }

        public int getDisplayMode() {
            return getInt("DisplayMode", 1);
        }

        public void setEnabled(boolean value) {
            putBoolean("PermanentNotificationEnabled", value);
        }

        public void setDisplayMode(int value) {
            putInt("DisplayMode", value);
        }

        public boolean isEnabled() {
            return getBoolean("PermanentNotificationEnabled", true);
        }
    }

    public class OfferSettings extends Group {

        OfferSettings() {
            super("offers");
        }

        public long getLastShownTime() {
            return getLong("LastShownTime", -1L);
        }
    }

    public class Offers extends Group {

        Offers() {
            super("offers");
        }

        public long getLastShownTime() {
            return getLong("LastShownTime", -1L);
        }

        public void markShown() {
            putLong("LastShownTime", System.currentTimeMillis());
        }
    }

    public class Onboarding extends Group {

        Onboarding() {
            super("onboarding");
        }

        public int getOnboardingStep() {
            return getInt("OnboardingStep", 0);
        }

        public boolean isFinished() {
            return getBoolean("Finished", false);
        }
    }

    public class OutdatedCheck extends Group {

        OutdatedCheck() {
            super("outdatedcheck");
        }

        public long getNextCheckTime() {
            return getLong("NextCheckTime", -1L);
        }

        public void setNextCheckTime(long value) {
            putLong("NextCheckTime", value);
        }
    }

    public class PermanentNotification extends Group {

        PermanentNotification() {
            super("notification");
        }

        public boolean isEnabled() {
            return getBoolean("PermanentNotificationEnabled", false);
        }

        public int getMode() {
            return getInt("DisplayMode", 1);
        }
    }

    public class PhoneRepSettings extends Group {

        PhoneRepSettings() {
            super("phonerep");
        }

        public boolean isBlacklistSeeded() {
            return getBoolean("BlacklistSeeded", false);
        }

        public void setBlacklistSeeded(boolean value) {
            putBoolean("BlacklistSeeded", value);
        }

        public void setFeedbackDialogEnabled(boolean value) {
            putBoolean("FeedbackDialogEnabled", value);
        }

        public boolean isFeedbackDialogEnabled() {
            return getBoolean("FeedbackDialogEnabled", false);
        }
    }

    public class PinSettings extends Group {

        PinSettings() {
            super("lock");
        }

        public boolean isPinSet() {
            return contains("Pin");
        }
    }

    public class PinRecovery extends Group {

        PinRecovery() {
            super("lock");
        }

        public void setRecoveryEmail(String value) {
            putString("EmailRecoveryAccount", value);
        }

        public void setPin(String value) {
            putString("Pin", value);
        }

        public void setLegacyPin(String value) {
            putString("LegacyPin", value);
        }
    }

    public class PinReset extends Group {

        PinReset() {
            super("lock");
        }

        public long getLastNotifiedTime() {
            return getLong("LastNotifiedTime", -1L);
        }

        public void setLastNotifiedTimeNow() {
            putLong("LastNotifiedTime", System.currentTimeMillis());
        }

        public void increaseResetCount() {
            increment("ResetCount");
        }

        public boolean isAppLockEnabled() {
            return getBoolean("Enabled", false);
        }

        public String getRecoveryEmail() {
            return getString("EmailRecoveryAccount", null);
        }

        public int getResetCount() {
            return getInt("ResetCount", 0);
        }
    }

    public class Privacy extends Group {

        Privacy() {
            super("notification");
        }

        public void setClipboardCleanedNotificationEnabled(boolean value) {
            putBoolean("ClipboardCleanerNotificationEnabled", value);
        }

        public void setSensitiveAppsNotificationEnabled(boolean value) {
            putBoolean("SensitiveAppsNotificationEnabled", value);
        }
    }

    public class ProductSettings extends Group {

        ProductSettings() {
            super("product");
        }

        public String getProductValue() {
            return getString("ProductValue", null);
        }
    }

    public class PurchaseSettings extends Group {

        PurchaseSettings() {
            super("purchase");
        }

        public long getPurchaseTime() {
            return getLong("PurchaseTime", -1L);
        }
    }

    public class RealtimeSettings extends Group {

        RealtimeSettings() {
            super("notification");
        }

        public void setClipboardCleanerNotificationEnabled(boolean value) {
            putBoolean("ClipboardCleanerNotificationEnabled", value);
        }

        public void setSensitiveAppsNotificationEnabled(boolean value) {
            putBoolean("SensitiveAppsNotificationEnabled", value);
        }

        public void setAppInstallShieldNotificationEnabled(boolean value) {
            putBoolean("AppInstallShieldNotificationEnabled", value);
        }

        public void setLastKnownLocationNotificationEnabled(boolean value) {
            putBoolean("LastKnownLocationNotificationEnabled", value);
        }

        public void setBrowserHistoryCleanerNotificationEnabled(boolean value) {
            putBoolean("BrowserHistoryCleanerNotificationEnabled", value);
        }

        public void setSensitiveContentNotificationEnabled(boolean value) {
            putBoolean("SensitiveContentNotificationEnabled", value);
        }

        public boolean isClipboardCleanerNotificationEnabled() {
            return getBoolean("ClipboardCleanerNotificationEnabled", true);
        }

        public boolean isAppInstallShieldNotificationEnabled() {
            return getBoolean("AppInstallShieldNotificationEnabled", true);
        }

        public boolean isSensitiveAppsNotificationEnabled() {
            return getBoolean("SensitiveAppsNotificationEnabled", true);
        }

        public boolean isBrowserHistoryCleanerNotificationEnabled() {
            return getBoolean("BrowserHistoryCleanerNotificationEnabled", true);
        }

        public boolean isLastKnownLocationNotificationEnabled() {
            return getBoolean("LastKnownLocationNotificationEnabled", true);
        }

        public boolean isSensitiveContentNotificationEnabled() {
            return getBoolean("SensitiveContentNotificationEnabled", true);
        }

        public boolean isPermanentNotificationEnabled() {
            return getBoolean("PermanentNotificationEnabled", true);
        }

        public int getPermanentNotificationType() {
            return getInt("DisplayMode", 1);
        }
    }

    public class ResultsState extends Group {

        ResultsState() {
            super("resultsstate");
        }

        public boolean isSmartScanFailed() {
            return getBoolean("/scanresults.LastScanFailed", false);
        }

        public int getScannedAppCount() {
            return getInt("/scanresults.ScannedAppCount", 0);
        }

        public int getScannedFileCount() {
            return getInt("/scanresults.ScannedFileCount", 0);
        }

        public boolean isNetworkScanFailed() {
            return getBoolean("NetworkScanFailed", false);
        }

        public int getNetworkScanFailureReason() {
            return getInt("/scanstatus.LastScanFailureReason", 0);
        }

        public long getAvailableMemoryBeforeKill() {
            return getLong("/memory.AvailableMemory", 0L);
        }

        public long getJunkBytes() {
            return getLong("/cleanup.JunkSize", 0L);
        }

        public String getNetworkScanFailureText() {
            return getString("NetworkScanFailureText", null);
        }
    }

    public class ScanSettings extends Group {

        ScanSettings() {
            super("scan");
        }

        public void setLowReputationAppsEnabled(boolean value) {
            putBoolean("LowReputationAppsEnabled", value);
        }

        public boolean isLowReputationAppsEnabled() {
            return getBoolean("LowReputationAppsEnabled", false);
        }

        public boolean isPupDetectionEnabled() {
            return getBoolean("PupDetection", false);
        }

        public boolean isScheduledScanAllowed() {
            return getBoolean("ScheduledScanAllowed", true);
        }

        public boolean isPupDetection() {
            return getBoolean("PupDetection", false);
        }

        public boolean isWebLogging() {
            return getBoolean("WebLogging", false);
        }

        public void setPupDetection(boolean value) {
            putBoolean("PupDetection", value);
        }

        public void setWebLogging(boolean value) {
            putBoolean("WebLogging", value);
        }
    }

    public class ScanConfig extends Group {

        ScanConfig() {
            super("scanconfig");
        }

        public boolean isStorageScanEnabled() {
            return getBoolean("StorageScanEnabled", false);
        }

        public void setStorageScanEnabled(boolean value) {
            putBoolean("StorageScanEnabled", value);
        }
    }

    public class ScannerSettings extends Group {

        ScannerSettings() {
            super("scanner");
        }

        public long getLastScanTimestamp() {
            return getLong("/scanstate.LastSmartScanTime", -1L);
        }

        public boolean isLastScanFailed() {
            return getBoolean("/scanresults.LastScanFailed", false);
        }

        public long getLastScanTime() {
            return getLong("/scanstate.LastSmartScanTime", -1L);
        }

        public boolean isFullStorageScanEnabled() {
            return getBoolean("FullStorageScanEnabled", false);
        }

        public int getResultFilter() {
            return getInt("ResultFilter", 0);
        }

        public void setScanCompletePopupEnabled(boolean value) {
            putBoolean("ScanCompletePopupEnabled", value);
        }

        public boolean isScanCompletePopupEnabled() {
            return getBoolean("ScanCompletePopupEnabled", false);
        }

        public int getScannedAppCount() {
            return getInt("/scanresults.ScannedAppCount", 0);
        }

        public int getScannedFileCount() {
            return getInt("/scanresults.ScannedFileCount", 0);
        }

        public boolean hasUnresolvedIssues() {
            return getBoolean("UnresolvedIssues", false);
        }

        public int getDetectionLevel() {
            return getInt("DetectionLevel", 0);
        }
    }

    public class ScanSchedule extends Group {

        ScanSchedule() {
            super("scheduledscan");
        }

        public void setEnabled(boolean value) {
            putBoolean("Enabled", value);
        }

        public void setDays(int[] value) {
            putString("ScanDays", fromDays(value));
        }

        public void setTimeOfDay(int value) {
            putInt("ScanTime", value);
        }
    }

    public class ScanState extends Group {

        ScanState() {
            super("scanstate");
        }

        public long getVpsUpdateTimestamp() {
            return getLong("VpsUpdateTimestamp", -1L);
        }

        public void setLastSmartScanTime(long value) {
            putLong("LastSmartScanTime", value);
        }

        public void setLastStorageScanTime(long value) {
            putLong("LastStorageScanTime", value);
        }

        public void setFullScanDone(boolean value) {
            putBoolean("FullScanDone", value);
        }
    }

    public class ScanStats extends Group {

        ScanStats() {
            super("scanstats");
        }

        public void setScannedAppsCount(int value) {
            putInt("/scanresults.ScannedAppCount", value);
        }

        public void setScannedFilesCount(int value) {
            putInt("/scanresults.ScannedFileCount", value);
        }

        public void setLastScanFailed(boolean value) {
            putBoolean("/scanresults.LastScanFailed", value);
        }
    }

    public class ScanStatusSettings extends Group {

        ScanStatusSettings() {
            super("scanstatus");
        }

        public void setLastScanFailure(int reason, String ssid) {
            putInt("LastScanFailureReason", reason);
            putString("LastScanFailureSsid", ssid);
        }
    }

    public class ScheduledScanSettings extends Group {

        ScheduledScanSettings() {
            super("scheduledscan");
        }

        public void setScanDays(int[] value) {
            putString("ScanDays", fromDays(value));
        }

        public void setEnabled(boolean value) {
            putBoolean("Enabled", value);
        }

        public boolean isEnabled() {
            return getBoolean("Enabled", false);
        }

        public int[] getScanDays() {
            return toDays(getString("ScanDays", ""));
        }

        public int getScanTime() {
            return getInt("ScanTime", 0);
        }

        public void setScanTime(int value) {
            putInt("ScanTime", value);
        }

        public int[] getDays() {
            return toDays(getString("ScanDays", ""));
        }

        public int getTimeMinutes() {
            return getInt("ScanTime", 0);
        }

        public boolean isScheduledScanEnabled() {
            return getBoolean("Enabled", false);
        }

        public boolean isEveryDay() {
            for (int day : toDays(getString("ScanDays", ""))) {
                if (day <= 0) {
                    return false;
                }
            }
            return true;
        }

        public int[] getScheduleDays() {
            return toDays(getString("ScanDays", ""));
        }

        public int getScheduleTime() {
            return getInt("ScanTime", 0);
        }
    }

    public class SecureLineSettings extends Group {

        SecureLineSettings() {
            super("secureline");
        }

        public String getApiKey() {
            return getString("ApiKey", null);
        }
    }

    public class SecuritySettings extends Group {

        SecuritySettings() {
            super("lock");
        }

        public String getAccountName() {
            return getString("EmailRecoveryAccount", null);
        }

        public void setLockMode(int value) {
            putInt("LockMode", value);
        }

        public String getPin() {
            return getString("Pin", null);
        }

        public boolean isPinSet() {
            return contains("Pin");
        }

        public boolean isPatternSet() {
            return contains("Pattern");
        }
    }

    public class ShieldSettings extends Group {

        ShieldSettings() {
            super("shield");
        }

        public boolean isStorageShieldDisabled() {
            return getBoolean("StorageShieldDisabled", false);
        }

        public int getStorageScanFrequency() {
            return getInt("StorageScanFrequency", 0);
        }

        public void resetStorageScanNotificationTime() {
            remove("StorageScanNotificationTime");
        }

        public void setEnabled(boolean value) {
            putBoolean("Enabled", value);
        }

        public boolean isEnabled() {
            return getBoolean("Enabled", true);
        }

        public void setAppInstallShieldEnabled(boolean value) {
            putBoolean("AppInstallShieldEnabled", value);
        }

        public boolean isAppInstallShieldEnabled() {
            return getBoolean("AppInstallShieldEnabled", true);
        }
    }

    public class Shields extends Group {

        Shields() {
            super("shields");
        }

        public int getState() {
            return getInt("State", 0);
        }

        public void setState(int value) {
            putInt("State", value);
        }

        public void reset() {
            remove("State");
        }
    }

    public class StateSettings extends Group {

        StateSettings() {
            super("state");
        }

        public boolean isPinLockerEnabled() {
            return getBoolean("PinLockerEnabled", false);
        }

        public long getLastSuccessfulScanTime() {
            return getLong("LastSuccessfulScanTime", -1L);
        }
    }

    public class Statistics extends Group {

        Statistics() {
            super("memory");
        }

        public int getMalwareCount() {
            return getInt("MalwareCount", 0);
        }

        public int getIssueCount() {
            return getInt("IssueCount", 0);
        }

        public long getAvailableMemory() {
            return getLong("AvailableMemory", 0L);
        }
    }

    public class StorageSettings extends Group {

        StorageSettings() {
            super("storage");
        }

        public void setStorageFlag(boolean value) {
            putBoolean("StorageFlag", value);
        }

        public boolean isStorageFlagSet() {
            return getBoolean("StorageFlag", false);
        }
    }

    public class TaskKillerSettings extends Group {

        TaskKillerSettings() {
            super("taskkiller");
        }

        public void setLastKillTimestamp(long value) {
            putLong("LastKillTimestamp", value);
        }
    }

    public class TrialSettings extends Group {

        TrialSettings() {
            super("trial");
        }

        public long getTrialEndTime() {
            return getLong("TrialEndTime", -1L);
        }

        public void setTrialEndTime(long value) {
            putLong("TrialEndTime", value);
        }

        public List<String> getLicense() {
            return toList(getString("License", ""));
        }
    }

    public class UpdateSettings extends Group {

        UpdateSettings() {
            super("update");
        }

        public boolean isVirusDbUpdateWifiOnly() {
            return getBoolean("VirusDbUpdateWifiOnly", false);
        }

        public void setVirusDbUpdateWifiOnly(boolean value) {
            putBoolean("VirusDbUpdateWifiOnly", value);
        }
    }

    public class UsageSettings extends Group {

        UsageSettings() {
            super("usage");
        }

        public int getStatsPeriod() {
            return getInt("StatsPeriod", 0);
        }

        public boolean isEnabled() {
            return getBoolean("Enabled", false);
        }

        public void setEnabled(boolean value) {
            putBoolean("Enabled", value);
        }
    }

    public class VaultSettings extends Group {

        VaultSettings() {
            super("lock");
        }

        /** The vault is behind the app's PIN once one is set (the PIN screens write lock."Pin"). */
        public boolean isPasscodeEnabled() {
            return contains("Pin");
        }

        public String getPin() {
            return getString("Pin", null);
        }

        public boolean isExportConfirmationSkipped() {
            return getBoolean("ExportConfirmationSkipped", false);
        }
    }

    public class VpsSettings extends Group {

        VpsSettings() {
            super("vps");
        }

        public long getLastVpsUpdateCheck() {
            return getLong("LastVpsUpdateCheck", 0L);
        }

        public boolean isUpdateOnWifiOnly() {
            return getBoolean("/update.VirusDbUpdateWifiOnly", false);
        }

        public void resetLastVpsUpdateCheck() {
            remove("LastVpsUpdateCheck");
        }
    }

    public class VpsInfo extends Group {

        VpsInfo() {
            super("vpsinfo");
        }

        public long getVersion() {
            return getLong("Version", 0L);
        }
    }

    public class WebShieldSettings extends Group {

        WebShieldSettings() {
            super("webshield");
        }

        public boolean isEnabled() {
            return getBoolean("Enabled", true);
        }

        public void setEnabled(boolean value) {
            putBoolean("Enabled", value);
        }

        public boolean isChromeSupportEnabled() {
            return getBoolean("ChromeSupportEnabled", false);
        }

        public boolean isChromeFlagEnabled() {
            return getBoolean("ChromeFlagEnabled", false);
        }

        public void setChromeSupportEnabled(boolean value) {
            putBoolean("ChromeSupportEnabled", value);
        }

        public void markChromeSupportEnabled() {
            putBoolean("ChromeSupportEnabled", true);
        }

        public long getPermissionDeniedTimestamp() {
            return getLong("PermissionDeniedTimestamp", -1L);
        }

        public void clearPermissionDeniedTimestamp() {
            remove("PermissionDeniedTimestamp");
        }

        public boolean isPermissionNotificationEnabled() {
            return getBoolean("PermissionNotificationEnabled", true);
        }

        public void setChromeFlagEnabled(boolean value) {
            putBoolean("ChromeFlagEnabled", value);
        }

        public boolean isDisabledByUser() {
            return getBoolean("DisabledByUser", false);
        }

        public void markChromeDisabledNotificationShown() {
            putBoolean("ChromeDisabledNotificationShown", true);
        }
    }

    public class WelcomeSettings extends Group {

        WelcomeSettings() {
            super("welcome");
        }

        public void setWelcomeShown(boolean value) {
            putBoolean("/welcome.WelcomeShown", value);
        }
    }

    public class WelcomeState extends Group {

        WelcomeState() {
            super("welcomestate");
        }

        public void setEnabled(boolean value) {
            putBoolean("Enabled", value);
        }

        public boolean isShown() {
            return getBoolean("Shown", false);
        }

        public void markShown() {
            putBoolean("Shown", true);
        }
    }

    public class WifiSettings extends Group {

        WifiSettings() {
            super("wifi");
        }

        /** The new Wi-Fi prompt: the switch Settings > Notifications > Wi-Fi networking writes. */
        public boolean areWifiNotificationsEnabled() {
            return getWifiNotificationSettings().isNewWifiWarningEnabled();
        }

        /** The auto scan of a new Wi-Fi: the switch the Wi-Fi networking settings and the prompt use. */
        public boolean isWifiAutoscanEnabled() {
            return getNetworkSecuritySettings().isAutoScanEnabled();
        }
    }

    public class WifiNotificationSettings extends Group {

        WifiNotificationSettings() {
            super("wifinotification");
        }

        public void setOccasionalNotificationsEnabled(boolean value) {
            putBoolean("OccasionalNotificationsEnabled", value);
        }

        public void setNewWifiWarningEnabled(boolean value) {
            putBoolean("NewWifiWarningEnabled", value);
        }

        public boolean isOccasionalNotificationsEnabled() {
            return getBoolean("OccasionalNotificationsEnabled", true);
        }

        public boolean isNewWifiWarningEnabled() {
            return getBoolean("NewWifiWarningEnabled", true);
        }
    }

}
