/*
 * Injects dependencies into the app's screens, fragments, views, services, receivers, jobs and a
 * few helper objects, all through one overloaded inject entry point. A caller hands over an object
 * it has just created, and the matching method passes that same object to an injectMembers
 * overload of the same static type. Control goes straight through: no method here reads or writes
 * a field of this class, builds a value or returns one. Java chooses among these overloads at
 * compile time from the caller's declared type, not from the object's runtime class. That rule
 * decides which helper runs when both a base type and a subtype have their own method.
 */
package com.avast.android.mobilesecurity;

import com.avast.android.mobilesecurity.activitylog.ActivityLogDumpShieldsReceiver;
import com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationNotificationActivateBroadcastReceiver;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsCheckerJob;
import com.avast.android.mobilesecurity.antitheft.view.DeviceLockScreenView;
import com.avast.android.mobilesecurity.app.account.AccountActivity;
import com.avast.android.mobilesecurity.app.account.AccountConnectedFragment;
import com.avast.android.mobilesecurity.app.account.AccountDisconnectedFragment;
import com.avast.android.mobilesecurity.app.account.AccountEmailLoginFragment;
import com.avast.android.mobilesecurity.app.activitylog.ActivityLogFragment;
import com.avast.android.mobilesecurity.app.antitheft.ActivationFragment;
import com.avast.android.mobilesecurity.app.antitheft.AntiTheftActivity;
import com.avast.android.mobilesecurity.app.antitheft.AntiTheftFragment;
import com.avast.android.mobilesecurity.app.antitheft.AuthSuccessFragment;
import com.avast.android.mobilesecurity.app.antitheft.CommandHistoryFragment;
import com.avast.android.mobilesecurity.app.antitheft.EmailLoginFragment;
import com.avast.android.mobilesecurity.app.antitheft.LoginActivity;
import com.avast.android.mobilesecurity.app.antitheft.LoginFragment;
import com.avast.android.mobilesecurity.app.antitheft.LoginTypeFragment;
import com.avast.android.mobilesecurity.app.antitheft.RequestAuthorizationActivity;
import com.avast.android.mobilesecurity.app.antitheft.RequestPermissionsFragment;
import com.avast.android.mobilesecurity.app.antitheft.TheftieCheckFragment;
import com.avast.android.mobilesecurity.app.antitheft.WebActivationConnectedFragment;
import com.avast.android.mobilesecurity.app.antitheft.WebActivationDisconnectedFragment;
import com.avast.android.mobilesecurity.app.appinsights.AppInsightsFragment;
import com.avast.android.mobilesecurity.app.appinsights.AppInsightsWelcomeFragment;
import com.avast.android.mobilesecurity.app.appinsights.UsageFragment;
import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerFragment;
import com.avast.android.mobilesecurity.app.callfilter.CallFilterBlacklistFragment;
import com.avast.android.mobilesecurity.app.callfilter.CallFilterBlockedCallsFragment;
import com.avast.android.mobilesecurity.app.callfilter.CallFilterBlockedItemViewHolder;
import com.avast.android.mobilesecurity.app.callfilter.CallFilterFragment;
import com.avast.android.mobilesecurity.app.cleanup.CleanupFragment;
import com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerFragment;
import com.avast.android.mobilesecurity.app.eula.PreActivationNotificationDismissBroadcastReceiver;
import com.avast.android.mobilesecurity.app.eula.PreActivationNotificationShowBroadcastReceiver;
import com.avast.android.mobilesecurity.app.feed.FeedFragment;
import com.avast.android.mobilesecurity.app.firewall.FirewallFragment;
import com.avast.android.mobilesecurity.app.help.HelpFragment;
import com.avast.android.mobilesecurity.app.locking.AppLockingFragment;
import com.avast.android.mobilesecurity.app.locking.AppLockingPermissionSetupFragment;
import com.avast.android.mobilesecurity.app.locking.AppLockingSetupFragment;
import com.avast.android.mobilesecurity.app.locking.ChangeLockActivity;
import com.avast.android.mobilesecurity.app.locking.FingerprintSetupFragment;
import com.avast.android.mobilesecurity.app.locking.LockedEmptyOverlayActivity;
import com.avast.android.mobilesecurity.app.locking.LockingSettingsFragment;
import com.avast.android.mobilesecurity.app.locking.ResetLockActivity;
import com.avast.android.mobilesecurity.app.locking.SetLockActivity;
import com.avast.android.mobilesecurity.app.locking.dialog.AppLockingMissingDialogEmptyActivity;
import com.avast.android.mobilesecurity.app.main.DrawerFragment;
import com.avast.android.mobilesecurity.app.main.EulaFragment;
import com.avast.android.mobilesecurity.app.main.ExportedRouterActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.main.MainFragment;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityFragment;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsFragment;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiDialogActivity;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiJob;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveActivationProgressFragment;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveFragment;
import com.avast.android.mobilesecurity.app.powersave.PowerSaveSettingsFragment;
import com.avast.android.mobilesecurity.app.privacy.AppDetailPerformanceView;
import com.avast.android.mobilesecurity.app.results.AbstractFinishedDialogActivity;
import com.avast.android.mobilesecurity.app.results.CleanupFinishedDialogActivity;
import com.avast.android.mobilesecurity.app.results.NetworkScannerFinishedDialogActivity;
import com.avast.android.mobilesecurity.app.results.NetworkScannerSecuredDialogActivity;
import com.avast.android.mobilesecurity.app.results.SmartScannerFinishedDialogActivity;
import com.avast.android.mobilesecurity.app.results.TaskKillerFinishedDialogActivity;
import com.avast.android.mobilesecurity.app.scanner.ReportFalsePositiveActivity;
import com.avast.android.mobilesecurity.app.sensitivewebcontent.SensitiveWebContentInterstitialFragment;
import com.avast.android.mobilesecurity.app.settings.FirewallSettingsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsAboutFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsAppLockingFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsChargingBoosterFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsCommunityFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDataUsageAlertsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDataUsageSetupFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFeedsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperNotificationsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperPopupsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsNotificationsFragment;
import com.avast.android.mobilesecurity.app.subscription.DirectPurchaseActivity;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsActivity;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsFragment;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseOverlayActivity;
import com.avast.android.mobilesecurity.app.subscription.emotionalpromo.EmotionalPromoFragment;
import com.avast.android.mobilesecurity.app.subscription.paginatedpromo.PaginatedPromoMainFragment;
import com.avast.android.mobilesecurity.app.subscription.vpnpromo.VpnPromoFragment;
import com.avast.android.mobilesecurity.app.vault.core.VaultService;
import com.avast.android.mobilesecurity.applocking.TemporaryDisableApplockingService;
import com.avast.android.mobilesecurity.base.BaseActivity;
import com.avast.android.mobilesecurity.base.BaseFragment;
import com.avast.android.mobilesecurity.base.MultiPaneActivity;
import com.avast.android.mobilesecurity.callblock.CallBlockingService;
import com.avast.android.mobilesecurity.callblock.feedback.CallerCheckDialogActivity;
import com.avast.android.mobilesecurity.callblock.feedback.CallerCheckIntentService;
import com.avast.android.mobilesecurity.campaign.CampaignRouterActivity;
import com.avast.android.mobilesecurity.cleanup.CleanupScanService;
import com.avast.android.mobilesecurity.cleanup.job.CleanupScheduledJob;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerReceiver;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerService;
import com.avast.android.mobilesecurity.firewall.ApplyFirewallRulesJob;
import com.avast.android.mobilesecurity.firewall.FirewallApiWrapper;
import com.avast.android.mobilesecurity.gdpr.dialog.AdConsentActivityDialog;
import com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationBroadcastReceiver;
import com.avast.android.mobilesecurity.migration.CallBlockingMigrationService;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityService;
import com.avast.android.mobilesecurity.networksecurity.UnignoreNetworkSecurityScanResultsJob;
import com.avast.android.mobilesecurity.notification.AppLockingNotificationService;
import com.avast.android.mobilesecurity.notification.NotificationDisablerBroadcastReceiver;
import com.avast.android.mobilesecurity.notification.NotificationOpenedBroadcastReceiver;
import com.avast.android.mobilesecurity.overlay.OverlayService;
import com.avast.android.mobilesecurity.receiver.BootCompletedReceiver;
import com.avast.android.mobilesecurity.receiver.NotificationScreenOffReceiver;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldAccessibilityService;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldPermissionNotificationJob;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldService;
import com.avast.android.mobilesecurity.scanner.engine.update.VpsUpdateJob;
import com.avast.android.mobilesecurity.scanner.notification.ScheduledStorageScanNotificationReceiver;
import com.avast.android.mobilesecurity.service.BaseIntentService;
import com.avast.android.mobilesecurity.service.BaseService;
import com.avast.android.mobilesecurity.service.BootCompletedNotificationService;
import com.avast.android.mobilesecurity.service.KeepAliveService;
import com.avast.android.mobilesecurity.service.feature.BrowserHistoryCleanerService;
import com.avast.android.mobilesecurity.settings.migration.job.AccountDataMigrationJob;
import com.avast.android.mobilesecurity.settings.migration.service.AvgSettingsMigrationService;
import com.avast.android.mobilesecurity.taskkiller.TaskKillerService;
import com.avast.android.mobilesecurity.view.LockView;
import com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckService;

// Component that wires dependencies into activities, fragments, services, receivers
// and jobs. Each public inject method forwards its target to a private
// members-injection helper.
public final class DaggerMobileSecurityComponent implements MobileSecurityComponent {

    @Override
    public void inject(WebShieldAccessibilityService service) {
        // Java picks the injectMembers overload at compile time by the most specific parameter
        // type that accepts WebShieldAccessibilityService. If no overload for this exact type
        // existed but one for a supertype did, the compiler would quietly choose that one and no
        // error would appear.
        injectMembers(service);
    }

    /**
     * The account screens below follow the same pattern: one overload per concrete class. A caller
     * reaches the right one only if its reference is declared with that class type, or one more
     * specific.
     */
    @Override
    public void inject(AccountActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(AccountConnectedFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(AccountDisconnectedFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(AccountEmailLoginFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(ActivityLogFragment fragment) {
        injectMembers(fragment);
    }

    /**
     * A broadcast receiver goes through the same path as the screens. The component makes no
     * difference between Android component kinds; only the parameter's static type decides which
     * helper runs.
     */
    @Override
    public void inject(ActivityLogDumpShieldsReceiver receiver) {
        injectMembers(receiver);
    }

    @Override
    public void inject(FeedFragment fragment) {
        injectMembers(fragment);
    }

    /**
     * The anti-theft activities and fragments each have their own overload. A call made through a
     * reference declared as a more general type, such as BaseActivity, lands on that general
     * overload instead.
     */
    @Override
    public void inject(AntiTheftActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(RequestAuthorizationActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(ActivationFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(AntiTheftFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(AuthSuccessFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(CommandHistoryFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(EmailLoginFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(LoginFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(LoginTypeFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(RequestPermissionsFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(TheftieCheckFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(WebActivationConnectedFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(WebActivationDisconnectedFragment fragment) {
        injectMembers(fragment);
    }

    /**
     * Views can be targets too, not just components that Android creates. Whoever constructs the
     * view has to call this before using anything this call is meant to set, because nothing here
     * stores the view or calls it back later.
     */
    @Override
    public void inject(DeviceLockScreenView view) {
        injectMembers(view);
    }

    @Override
    public void inject(LastKnownLocationNotificationActivateBroadcastReceiver receiver) {
        injectMembers(receiver);
    }

    /**
     * Jobs are handled like every other target. This method passes the given instance straight
     * through and creates no job of its own, so each new job instance needs its own call.
     */
    @Override
    public void inject(PermissionsCheckerJob job) {
        injectMembers(job);
    }

    /**
     * ApplicationInitializer has no import in this file, so its simple name resolves from this
     * package or from a type in scope here. Its inject call has the same one-line shape as the
     * rest.
     */
    @Override
    public void inject(ApplicationInitializer initializer) {
        injectMembers(initializer);
    }

    @Override
    public void inject(AppInsightsFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(AppInsightsWelcomeFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(UsageFragment fragment) {
        injectMembers(fragment);
    }

    /**
     * Another view target. As with DeviceLockScreenView and LockView, the view must already be
     * built when this is called, because the method only forwards the reference it is given.
     */
    @Override
    public void inject(AppDetailPerformanceView view) {
        injectMembers(view);
    }

    @Override
    public void inject(AppLockingFragment fragment) {
        injectMembers(fragment);
    }

    /**
     * The app-locking screens below each map one to one onto an injectMembers overload of the same
     * type. Adding a screen here without a matching helper overload makes the call bind to some
     * supertype's overload, if one accepts it.
     */
    @Override
    public void inject(AppLockingMissingDialogEmptyActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(ChangeLockActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(LockedEmptyOverlayActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(ResetLockActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(SetLockActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(AppLockingPermissionSetupFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(AppLockingSetupFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(FingerprintSetupFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(LockingSettingsFragment fragment) {
        injectMembers(fragment);
    }

    /**
     * LockView is a view target next to the locking fragments. The one-to-one forwarding means no
     * locking target shares setup code in this class.
     */
    @Override
    public void inject(LockView view) {
        injectMembers(view);
    }

    @Override
    public void inject(AppLockingNotificationService service) {
        injectMembers(service);
    }

    /**
     * BaseActivity, MultiPaneActivity and BaseFragment have their own overloads. An object
     * declared as one of these types at the call site runs this general helper even if its runtime
     * class has a more specific overload here. Java does not dispatch overloads at runtime.
     */
    @Override
    public void inject(BaseActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(MultiPaneActivity activity) {
        injectMembers(activity);
    }

    /**
     * The static type also matters for callers in a base class: passing `this` from inside
     * BaseFragment code always picks this overload, whatever the subclass is.
     */
    @Override
    public void inject(BaseFragment fragment) {
        injectMembers(fragment);
    }

    /**
     * A RecyclerView view holder is a target too. Holders are created many times as lists bind,
     * and each instance needs its own call, because nothing here keeps a reference between calls.
     */
    @Override
    public void inject(CallFilterBlockedItemViewHolder viewHolder) {
        injectMembers(viewHolder);
    }

    @Override
    public void inject(PurchaseOverlayActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(BrowserHistoryCleanerFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(CallFilterBlacklistFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(CallFilterBlockedCallsFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(CallFilterFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(CleanupFragment fragment) {
        injectMembers(fragment);
    }

    /**
     * Services, fragments and receivers for the same feature are injected separately. Each
     * instance has to call its own overload, because this class keeps nothing to share between
     * them.
     */
    @Override
    public void inject(CleanupScanService service) {
        injectMembers(service);
    }

    @Override
    public void inject(ClipboardCleanerFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(ClipboardCleanerReceiver receiver) {
        injectMembers(receiver);
    }

    @Override
    public void inject(AvgSettingsMigrationService service) {
        injectMembers(service);
    }

    @Override
    public void inject(PreActivationNotificationShowBroadcastReceiver receiver) {
        injectMembers(receiver);
    }

    @Override
    public void inject(PreActivationNotificationDismissBroadcastReceiver receiver) {
        injectMembers(receiver);
    }

    @Override
    public void inject(EulaFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(ReportFalsePositiveActivity activity) {
        injectMembers(activity);
    }

    /**
     * FirewallApiWrapper is an ordinary object, not an Android component. Whoever creates it must
     * call this before relying on what the call sets, since the wrapper is not tracked here
     * afterwards.
     */
    @Override
    public void inject(FirewallApiWrapper firewallApiWrapper) {
        injectMembers(firewallApiWrapper);
    }

    @Override
    public void inject(FirewallFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(FirewallSettingsFragment fragment) {
        injectMembers(fragment);
    }

    /**
     * Parameter names have no effect on overload choice. Only the declared type
     * AdConsentActivityDialog binds this method to its helper.
     */
    @Override
    public void inject(AdConsentActivityDialog adConsentActivityDialog) {
        injectMembers(adConsentActivityDialog);
    }

    @Override
    public void inject(AdConsentNotificationBroadcastReceiver adConsentNotificationBroadcastReceiver) {
        injectMembers(adConsentNotificationBroadcastReceiver);
    }

    /**
     * The scheduled jobs below are each forwarded as given. The method returns nothing, so a job
     * cannot learn from this call whether anything was set.
     */
    @Override
    public void inject(AccountDataMigrationJob job) {
        injectMembers(job);
    }

    @Override
    public void inject(ApplyFirewallRulesJob job) {
        injectMembers(job);
    }

    @Override
    public void inject(CleanupScheduledJob job) {
        injectMembers(job);
    }

    @Override
    public void inject(UnignoreNetworkSecurityScanResultsJob job) {
        injectMembers(job);
    }

    @Override
    public void inject(VpsUpdateJob vpsUpdateJob) {
        injectMembers(vpsUpdateJob);
    }

    @Override
    public void inject(WebShieldPermissionNotificationJob webShieldPermissionNotificationJob) {
        injectMembers(webShieldPermissionNotificationJob);
    }

    /**
     * ExportedRouterActivity and MainActivityV2 have dedicated overloads. Calling inject through a
     * BaseActivity-typed reference reaches the BaseActivity method above instead of these.
     */
    @Override
    public void inject(ExportedRouterActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(MainActivityV2 activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(MainFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(DrawerFragment fragment) {
        injectMembers(fragment);
    }

    /**
     * The network security dialog, fragments, service and job each forward unchanged. Several of
     * them can be injected independently, in any order, because these methods share no state.
     */
    @Override
    public void inject(NewWifiDialogActivity newWifiDialogActivity) {
        injectMembers(newWifiDialogActivity);
    }

    @Override
    public void inject(NetworkSecurityFragment networkSecurityFragment) {
        injectMembers(networkSecurityFragment);
    }

    @Override
    public void inject(NetworkSecurityResultsFragment networkSecurityResultsFragment) {
        injectMembers(networkSecurityResultsFragment);
    }

    @Override
    public void inject(NetworkSecurityService networkSecurityService) {
        injectMembers(networkSecurityService);
    }

    @Override
    public void inject(NewWifiJob job) {
        injectMembers(job);
    }

    /**
     * A literal null passed to inject would not compile, because many overloads accept a reference
     * type and none is more specific than all the others. A null-valued variable of a declared
     * type does compile and passes null on to the helper.
     */
    @Override
    public void inject(ScheduledStorageScanNotificationReceiver scheduledStorageScanNotificationReceiver) {
        injectMembers(scheduledStorageScanNotificationReceiver);
    }

    @Override
    public void inject(OverlayService overlayService) {
        injectMembers(overlayService);
    }

    @Override
    public void inject(CallerCheckDialogActivity callerCheckDialogActivity) {
        injectMembers(callerCheckDialogActivity);
    }

    @Override
    public void inject(CallerCheckIntentService callerCheckIntentService) {
        injectMembers(callerCheckIntentService);
    }

    /**
     * AbstractFinishedDialogActivity has its own overload, and so does each finished-dialog class
     * below. A concrete dialog declared as the abstract type reaches only this one, so callers in
     * the abstract class that pass `this` always land here.
     */
    @Override
    public void inject(AbstractFinishedDialogActivity abstractFinishedDialogActivity) {
        injectMembers(abstractFinishedDialogActivity);
    }

    @Override
    public void inject(CleanupFinishedDialogActivity cleanupFinishedDialogActivity) {
        injectMembers(cleanupFinishedDialogActivity);
    }

    /**
     * The parameter name differs from the type name, but only the type
     * NetworkScannerFinishedDialogActivity takes part in resolution. The
     * NetworkScannerSecuredDialogActivity overload below stays separate because its type differs.
     */
    @Override
    public void inject(NetworkScannerFinishedDialogActivity networkSecurityFinishedDialogActivity) {
        injectMembers(networkSecurityFinishedDialogActivity);
    }

    @Override
    public void inject(NetworkScannerSecuredDialogActivity networkSecurityFinishedDialogActivity) {
        injectMembers(networkSecurityFinishedDialogActivity);
    }

    @Override
    public void inject(SmartScannerFinishedDialogActivity smartScannerFinishedDialogActivity) {
        injectMembers(smartScannerFinishedDialogActivity);
    }

    @Override
    public void inject(TaskKillerFinishedDialogActivity taskKillerFinishedDialogActivity) {
        injectMembers(taskKillerFinishedDialogActivity);
    }

    /**
     * The three power-save fragments each bind to their own helper. None of them depends on
     * another having been injected first, because these methods keep no state.
     */
    @Override
    public void inject(PowerSaveFragment powerSaveFragment) {
        injectMembers(powerSaveFragment);
    }

    @Override
    public void inject(PowerSaveSettingsFragment powerSaveSettingsFragment) {
        injectMembers(powerSaveSettingsFragment);
    }

    @Override
    public void inject(PowerSaveActivationProgressFragment powerSaveActivationProgressFragment) {
        injectMembers(powerSaveActivationProgressFragment);
    }

    /**
     * The purchase and promo screens below forward in the same way. InterstitialRemoveAdsActivity
     * and InterstitialRemoveAdsFragment are separate targets and need separate calls.
     */
    @Override
    public void inject(DirectPurchaseActivity directPurchaseActivity) {
        injectMembers(directPurchaseActivity);
    }

    @Override
    public void inject(InterstitialRemoveAdsActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(PurchaseActivity purchaseActivity) {
        injectMembers(purchaseActivity);
    }

    @Override
    public void inject(EmotionalPromoFragment emotionalPromoFragment) {
        injectMembers(emotionalPromoFragment);
    }

    @Override
    public void inject(InterstitialRemoveAdsFragment interstitialRemoveAdsFragment) {
        injectMembers(interstitialRemoveAdsFragment);
    }

    @Override
    public void inject(PaginatedPromoMainFragment paginatedPromoMainFragment) {
        injectMembers(paginatedPromoMainFragment);
    }

    @Override
    public void inject(VpnPromoFragment vpnPromoFragment) {
        injectMembers(vpnPromoFragment);
    }

    /**
     * CampaignRouterActivity is injected like the other activities. A caller holding it as
     * BaseActivity would reach the BaseActivity overload instead.
     */
    @Override
    public void inject(CampaignRouterActivity campaignRouterActivity) {
        injectMembers(campaignRouterActivity);
    }

    /**
     * The receivers below forward their receiver unchanged. The call has to happen inside the
     * receiver's own handling, because this class keeps no reference to it after returning.
     */
    @Override
    public void inject(BootCompletedReceiver receiver) {
        injectMembers(receiver);
    }

    @Override
    public void inject(NotificationDisablerBroadcastReceiver receiver) {
        injectMembers(receiver);
    }

    @Override
    public void inject(NotificationOpenedBroadcastReceiver receiver) {
        injectMembers(receiver);
    }

    @Override
    public void inject(NotificationScreenOffReceiver receiver) {
        injectMembers(receiver);
    }

    @Override
    public void inject(SensitiveWebContentInterstitialFragment sensitiveWebContentInterstitialFragment) {
        injectMembers(sensitiveWebContentInterstitialFragment);
    }

    /**
     * BaseService and BaseIntentService are general service types with their own overloads. The
     * concrete services further down have separate overloads, reached only when the caller's
     * reference is declared with that concrete type.
     */
    @Override
    public void inject(BaseService baseService) {
        injectMembers(baseService);
    }

    @Override
    public void inject(BaseIntentService baseIntentService) {
        injectMembers(baseIntentService);
    }

    @Override
    public void inject(BootCompletedNotificationService bootCompletedNotificationService) {
        injectMembers(bootCompletedNotificationService);
    }

    /**
     * CallBlockingMigrationService and AvgSettingsMigrationService are both migration services but
     * separate targets, each with its own one-line forward.
     */
    @Override
    public void inject(CallBlockingMigrationService service) {
        injectMembers(service);
    }

    @Override
    public void inject(CallBlockingService callBlockingService) {
        injectMembers(callBlockingService);
    }

    @Override
    public void inject(KeepAliveService keepAliveService) {
        injectMembers(keepAliveService);
    }

    @Override
    public void inject(WebShieldService webShieldService) {
        injectMembers(webShieldService);
    }

    @Override
    public void inject(BrowserHistoryCleanerService browserHistoryCleanerService) {
        injectMembers(browserHistoryCleanerService);
    }

    @Override
    public void inject(ClipboardCleanerService clipboardCleanerService) {
        injectMembers(clipboardCleanerService);
    }

    @Override
    public void inject(TaskKillerService taskKillerService) {
        injectMembers(taskKillerService);
    }

    /**
     * The remaining feature services forward the same way. Each new service class needs both an
     * interface declaration and a matching method here before it can be injected by its exact
     * type.
     */
    @Override
    public void inject(TemporaryDisableApplockingService temporaryDisableApplockingService) {
        injectMembers(temporaryDisableApplockingService);
    }

    @Override
    public void inject(VaultService vaultService) {
        injectMembers(vaultService);
    }

    @Override
    public void inject(WifiSpeedCheckService wifiSpeedCheckService) {
        injectMembers(wifiSpeedCheckService);
    }

    /**
     * HelpFragment and the settings fragments below each have a dedicated overload. A settings
     * fragment declared as BaseFragment at the call site reaches the BaseFragment method instead.
     */
    @Override
    public void inject(HelpFragment helpFragment) {
        injectMembers(helpFragment);
    }

    @Override
    public void inject(SettingsAboutFragment settingsAboutFragment) {
        injectMembers(settingsAboutFragment);
    }

    @Override
    public void inject(SettingsAppLockingFragment settingsAppLockingFragment) {
        injectMembers(settingsAppLockingFragment);
    }

    @Override
    public void inject(SettingsChargingBoosterFragment settingsChargingBoosterFragment) {
        injectMembers(settingsChargingBoosterFragment);
    }

    @Override
    public void inject(SettingsCommunityFragment settingsCommunityFragment) {
        injectMembers(settingsCommunityFragment);
    }

    @Override
    public void inject(SettingsDataUsageAlertsFragment settingsDataUsageAlertsFragment) {
        injectMembers(settingsDataUsageAlertsFragment);
    }

    @Override
    public void inject(SettingsDataUsageSetupFragment settingsDataUsageSetupFragment) {
        injectMembers(settingsDataUsageSetupFragment);
    }

    /**
     * The developer settings fragments are ordinary targets here. This class gives them no special
     * handling beyond the one-line forward every target gets.
     */
    @Override
    public void inject(SettingsDeveloperFeedsFragment settingsDeveloperFeedsFragment) {
        injectMembers(settingsDeveloperFeedsFragment);
    }

    @Override
    public void inject(SettingsDeveloperNotificationsFragment settingsDeveloperNotificationsFragment) {
        injectMembers(settingsDeveloperNotificationsFragment);
    }

    @Override
    public void inject(SettingsDeveloperPopupsFragment settingsDeveloperPopupsFragment) {
        injectMembers(settingsDeveloperPopupsFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
        injectMembers(settingsFragment);
    }

    @Override
    public void inject(SettingsNotificationsFragment settingsNotificationsFragment) {
        // Last overload. Like every other method, it returns right after the helper returns, so
        // any exception from the helper reaches the caller unchanged.
        injectMembers(settingsNotificationsFragment);
    }
}
