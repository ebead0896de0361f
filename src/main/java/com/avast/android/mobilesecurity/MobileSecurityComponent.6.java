/*
 * Builds the app's dependency graph and hands it out in two ways: the public inject overloads fill
 * the fields of screens, services and receivers, and the getter methods return single bindings to
 * other callers. Each inject overload passes its target to a private helper that writes one field
 * at a time through the matching MembersInjector and returns the same object. Every value comes
 * from one of three places: a Provider field, a module object handed to a static provide method,
 * or a new object built on the spot. Values fetched with get are resolved during injection. Values
 * wrapped by DoubleCheck.lazy are resolved only when the target first reads them.
 */
package com.avast.android.mobilesecurity;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.ContactsSource;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.SensitiveContentNotifier;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.activitylog.ActivityLogDumpShieldsReceiver;
import com.avast.android.mobilesecurity.app.account.AccountActivity;
import com.avast.android.mobilesecurity.app.account.AccountConnectedFragment;
import com.avast.android.mobilesecurity.app.account.AccountDisconnectedFragment;
import com.avast.android.mobilesecurity.app.account.AccountEmailLoginFragment;
import com.avast.android.mobilesecurity.app.activitylog.ActivityLogFragment;
import com.avast.android.mobilesecurity.app.antitheft.AntiTheftActivity;
import com.avast.android.mobilesecurity.app.antitheft.LoginActivity;
import com.avast.android.mobilesecurity.app.antitheft.RequestAuthorizationActivity;
import com.avast.android.mobilesecurity.app.datausage.DataUsageFragment;
import com.avast.android.mobilesecurity.app.datausage.fetch.DataUsageFetchService;
import com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLoaderService;
import com.avast.android.mobilesecurity.app.feed.FeedFragment;
import com.avast.android.mobilesecurity.app.migration.WelcomeToAV6Fragment;
import com.avast.android.mobilesecurity.app.scanner.ScannerFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsPerformanceNotificationFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsPermanentNotificationFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionNotificationFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsScheduledScanFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsSubscriptionFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsWifiNetworkingNotificationFragment;
import com.avast.android.mobilesecurity.app.taskkiller.TaskKillerFragment;
import com.avast.android.mobilesecurity.app.vault.expandedimage.VaultExpandedImageFragment;
import com.avast.android.mobilesecurity.app.vault.imagepicker.viewmodel.ImagePickerFragment;
import com.avast.android.mobilesecurity.app.vault.main.VaultAuthorizationActivity;
import com.avast.android.mobilesecurity.app.vault.main.VaultMainFragment;
import com.avast.android.mobilesecurity.app.vpn.VpnLocationFragment;
import com.avast.android.mobilesecurity.app.vpn.VpnMainFragment;
import com.avast.android.mobilesecurity.app.wifispeedcheck.WifiSpeedCheckFragment;
import com.avast.android.mobilesecurity.bus.BusModule;
import com.avast.android.mobilesecurity.callblock.CallBlockingModule;
import com.avast.android.mobilesecurity.datausage.notification.DataUsageCancelNotificationService;
import com.avast.android.mobilesecurity.eula.EulaModule;
import com.avast.android.mobilesecurity.feed.FeedFactory;
import com.avast.android.mobilesecurity.migration.Ams4MigrationTask;
import com.avast.android.mobilesecurity.notification.TaskKillerNotificationService;
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountAuthenticationActivity;
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationBroadcastReceiver;
import com.avast.android.mobilesecurity.rate.RatingBoosterDialogActivity;
import com.avast.android.mobilesecurity.scanner.ScheduledSmartScannerReceiver;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldAccessibilityService;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldAccessibilityServiceMembersInjector;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldServiceHelper;
import com.avast.android.mobilesecurity.settings.SettingsModule;
import com.avast.android.mobilesecurity.vpn.VpnModule;
import com.avast.android.mobilesecurity.widget.WidgetHelperModule;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

// Dagger component: public inject overloads for screens, services and receivers,
// plus the private helpers that fill their injected fields.
public final class MobileSecurityComponent implements AppComponent {
    private Provider<com.avast.android.mobilesecurity.vpn.VpnStateHolder> vpnStateHolderProvider;
    /**
     * Module objects are not providers. The getters pass them to static provide methods, which run
     * the module's logic again on every call instead of caching a result here.
     */
    private SettingsModule settingsModule;
    private com.avast.android.dagger.android.modules.AndroidServicesModule androidServicesModule;
    private Provider<com.avast.android.mobilesecurity.settings.DefaultSettingsStore> defaultSettingsStoreProvider;
    private Provider<com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao> networkEventDaoProvider;
    private Provider<Feed> feedProvider;
    private Provider<Tracker> trackerProvider;
    private Provider<com.avast.android.mobilesecurity.app.eula.PreActivationNotificationFactory> preActivationNotificationFactoryProvider;
    private Provider<ContactsSource> contactsSourceProvider;
    private CallBlockingModule callBlockingModule;
    private EulaModule eulaModule;
    private VpnModule vpnModule;
    /**
     * These two factories are handed uninvoked to FingerprintAuthenticatorFactory in
     * getFingerprintAuthenticatorFactory. getContext and getBus, by contrast, call the static
     * provide methods themselves.
     */
    private AppModuleContextFactory contextFactory;
    private com.avast.android.mobilesecurity.bus.BusModuleFactory busFactory;

    @Override
    public void inject(ImagePickerFragment fragment) {
        injectImagePickerFragment(fragment);
    }

    /**
     * Calls AppModuleContextFactory.provideContext on appModule every time, with no caching.
     * getWifiContentObserver and every fragment helper go through this method.
     */
    public Context getContext() {
        return AppModuleContextFactory.provideContext(appModule);
    }


    public com.avast.android.mobilesecurity.settings.SettingsStore getSettingsStore() {
        // Combines settingsModule with the default settings store fetched at call time. Nothing is
        // cached, so each call asks the provider again.
        return com.avast.android.mobilesecurity.settings.SettingsModule_ProvideSettingsFactory.provideSettingsStore(settingsModule, defaultSettingsStoreProvider.get());
    }


    public boolean isVpnAvailable() {
        // Reads the VPN state holder at call time, so the answer can change between calls.
        // injectFeedFragment boxes one answer into a Boolean, which fixes the value that fragment
        // holds until it is injected again.
        return com.avast.android.mobilesecurity.vpn.VpnModuleFactory.provideVpnAvailable(vpnModule, vpnStateHolderProvider.get());
    }

    @Override
    public Tracker getTracker() {
        // The same trackerProvider feeds the base activity and base fragment tracker fields. It
        // also feeds FeedFragment's separate tracker field.
        return trackerProvider.get();
    }


    @Override
    public com.avast.android.mobilesecurity.app.networksecurity.WifiContentObserver getWifiContentObserver() {
        // Builds a new observer on each call from getContext and getBus. Two callers never receive
        // the same observer object from this method.
        return new com.avast.android.mobilesecurity.app.networksecurity.WifiContentObserver(getContext(), getBus());
    }

    @Override
    public com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityComponent networkSecurityComponent() {
        // Same as the engine subcomponent: a new object per call, not stored in any field of this
        // class.
        return new NetworkSecurityComponentImpl();
    }

}
