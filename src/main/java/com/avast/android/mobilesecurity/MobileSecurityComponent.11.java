/*
 * Fills the dependency slots of already-created screens, widget receivers, broadcast receivers and
 * services, and hands each object back. Each inject method calls static setters on the matching
 * MembersInjector helpers. Values come from three kinds of source. Provider fields read with get()
 * resolve during injection. Provider fields wrapped with Dagger's DoubleCheck.lazy resolve on the
 * target's first use and are then cached in that Lazy. Private getters and factories such as
 * getSettings() or createVaultLockHandler() are called inline. In every method the base-class
 * slots (fragment, activity, widget, service) are filled before the subclass's own, and all
 * methods draw on the same shared Provider fields.
 */
package com.avast.android.mobilesecurity;
import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.AppLockingDatabaseHelper;
import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ImagePickerLauncher;
import com.obvivik.tablet.billing.ItemCache;
import io.reactivex.Observable;
import com.obvivik.tablet.billing.SecureLineConnector;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.VaultExpandedImageScreenHandler;
import com.obvivik.tablet.billing.VaultManager;
import com.obvivik.tablet.billing.VaultRecoveryHelper;
import com.obvivik.tablet.billing.VpnController;
import com.avast.android.burger.Burger;
import com.avast.android.charging.Charging;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.app.datausage.DataUsageFragment;
import com.avast.android.mobilesecurity.app.datausage.DataUsageFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLoaderService;
import com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLoaderServiceMembersInjector;
import com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLoader;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.migration.WelcomeToAV6Fragment;
import com.avast.android.mobilesecurity.app.migration.WelcomeToAV6FragmentInjector;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.app.taskkiller.TaskKillerFragment;
import com.avast.android.mobilesecurity.app.taskkiller.TaskKillerFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.vault.expandedimage.VaultExpandedImageFragment;
import com.avast.android.mobilesecurity.app.vault.expandedimage.VaultExpandedImageFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.vault.imagepicker.viewmodel.ImagePickerFragment;
import com.avast.android.mobilesecurity.app.vault.imagepicker.viewmodel.ImagePickerFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.vault.main.VaultAuthorizationActivity;
import com.avast.android.mobilesecurity.app.vault.main.VaultAuthorizationActivityMembersInjector;
import com.avast.android.mobilesecurity.app.vault.main.VaultMainFragment;
import com.avast.android.mobilesecurity.app.vault.main.VaultMainFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.vpn.VpnLocationFragment;
import com.avast.android.mobilesecurity.app.vpn.VpnLocationFragmentMembersInjector;
import com.avast.android.mobilesecurity.app.vpn.VpnMainFragment;
import com.avast.android.mobilesecurity.app.vpn.VpnMainFragment_MembersInjector;
import com.avast.android.mobilesecurity.app.wifispeedcheck.WifiSpeedCheckFragment;
import com.avast.android.mobilesecurity.app.wifispeedcheck.WifiSpeedCheckFragmentMembersInjector;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.datausage.notification.PermaNotificationFactory;
import com.avast.android.mobilesecurity.feed.FeedFactory;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.migration.Ams4MigrationTask;
import com.avast.android.mobilesecurity.migration.Ams4MigrationTaskMembersInjector;
import com.avast.android.mobilesecurity.networksecurity.WifiSpeedCheckNotifier;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;
import com.avast.android.mobilesecurity.notification.NotificationCenterHolder;
import com.avast.android.mobilesecurity.notification.TaskKillerNotificationService;
import com.avast.android.mobilesecurity.notification.TaskKillerNotificationServiceInjector;
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountAuthenticationActivity;
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountAuthenticationActivity_MembersInjector;
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationBroadcastReceiver;
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationBroadcastReceiverMembersInjector;
import com.avast.android.mobilesecurity.rate.RatingBoosterDialogActivity;
import com.avast.android.mobilesecurity.rate.RatingBoosterDialogActivity_MembersInjector;
import com.avast.android.mobilesecurity.receiver.ScreenOnOffReceiverFactory;
import com.avast.android.mobilesecurity.antitheft.permissions.AntiTheftPermissions;
import com.avast.android.mobilesecurity.scanner.ScheduledSmartScannerReceiver;
import com.avast.android.mobilesecurity.scanner.ScheduledSmartScannerReceiverMembersInjector;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldManager;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager;
import com.avast.android.mobilesecurity.service.BaseIntentServiceInjector;
import com.avast.android.mobilesecurity.service.BaseServiceInjector;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.vpn.VpnHelper;
import com.avast.android.mobilesecurity.wifi.rx.WifiCheckState;
import com.avast.android.notification.NotificationCenter;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

// Dagger component that wires dependencies into screens, widgets, receivers and services.
public final class MobileSecurityComponent implements AppComponent {

    /**
     * Handed to DoubleCheck.lazy for each fragment's FirebaseAnalytics base slot, so it acts as a
     * Provider. Its value is fetched on the fragment's first use, not while the slot is filled.
     */
    private ApplicationModuleProvider applicationProvider;

    private Provider<AppExecShieldManager> shieldConfigProvider;

    private Provider<AppInstallShieldManager> shieldEngineProvider;

    private ScreenOnOffReceiverFactory bootReceiverHelper;

    private Provider<AppLockingDao> applockingDaoProvider;

    private Provider<Charging> chargingProvider;

    private Provider<AppLockingDatabaseHelper> appLockingDatabaseHelperProvider;


    private Provider<NotificationCenterHolder> notificationManager;

    private Provider<Tracker> trackerProvider;

    private Provider<VaultManager> vaultManagerProvider;

    /**
     * Every dependency here resolves at injection time and none lazily. The task receives both
     * migration helpers built inline, the call-blocking receiver from its provider, settings, bus,
     * EULA helper and notification center.
     */
    private Ams4MigrationTask injectAms4MigrationTask(Ams4MigrationTask instance) {
        Ams4MigrationTaskMembersInjector.injectAppLockingMigrationHelper(instance, createApplocking());
        Ams4MigrationTaskMembersInjector.injectCallBlockingMigrationHelper(instance, createCallBlocking());
        Ams4MigrationTaskMembersInjector.injectSettings(instance, getSettings());
        Ams4MigrationTaskMembersInjector.injectBus(instance, getBus());
        Ams4MigrationTaskMembersInjector.injectEulaHelper(instance, getEulaHelper());
        Ams4MigrationTaskMembersInjector.injectNotificationManager(instance, notificationManager.get());
        return instance;
    }

    /**
     * After the base fragment slots, the picker gets the bus, an image loader controller from
     * createDeviceHelper(), the vault manager as initializer and a vault lock handler.
     */
    private ImagePickerFragment injectImagePickerFragment(ImagePickerFragment instance) {
        BaseFragmentMembersInjector.injectContext(instance, getContext());
        BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(applicationProvider));
        ImagePickerFragment_MembersInjector.injectBus(instance, getBus());
        ImagePickerFragment_MembersInjector.injectImageLoaderController(instance, createDeviceHelper());
        ImagePickerFragment_MembersInjector.injectVaultInitializer(instance, vaultManagerProvider.get());
        ImagePickerFragment_MembersInjector.injectVaultLockHandler(instance, vaultLockHelper());
        return instance;
    }
}
