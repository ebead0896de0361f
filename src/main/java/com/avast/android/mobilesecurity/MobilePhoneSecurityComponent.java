/*
 * Fills the dependencies of already-built activities, fragments, a custom view, a list view
 * holder, two services and a broadcast receiver. Each private inject method takes one target,
 * passes it one value per dependency through the static setters of that target's injector classes,
 * and returns the same object so the caller can keep using it. The values come from the Provider
 * fields shared by every inject method, plus helper getters and create methods on this component.
 * Targets that go through a base injector receive the base values first and their own class's
 * values afterwards, so any overlap is applied last by the subclass injector. Some dependencies
 * are resolved at once with get(); others are wrapped with DoubleCheck.lazy, so the provider is
 * first called when the target asks for the value.
 */
package com.avast.android.mobilesecurity;

import com.obvivik.tablet.billing.AdFeedLoader;
import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.AppInfoControllerFactory;
import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.Ffl2Manager;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.VaultManager;
import com.avast.android.burger.Burger;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerFragment;
import com.avast.android.mobilesecurity.app.callfilter.CallFilterBlacklistFragment;
import com.avast.android.mobilesecurity.app.callfilter.CallFilterBlockedCallsFragment;
import com.avast.android.mobilesecurity.app.callfilter.CallFilterBlockedItemViewHolder;
import com.avast.android.mobilesecurity.app.callfilter.CallFilterFragment;
import com.avast.android.mobilesecurity.app.cleanup.CleanupFragment;
import com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerFragment;
import com.avast.android.mobilesecurity.app.locking.AppLockingPermissionSetupFragment;
import com.avast.android.mobilesecurity.app.locking.AppLockingSetupFragment;
import com.avast.android.mobilesecurity.app.locking.ChangeLockActivity;
import com.avast.android.mobilesecurity.app.locking.FingerprintSetupFragment;
import com.avast.android.mobilesecurity.app.locking.LockedEmptyOverlayActivity;
import com.avast.android.mobilesecurity.app.locking.LockingSettingsFragment;
import com.avast.android.mobilesecurity.app.locking.ResetLockActivity;
import com.avast.android.mobilesecurity.app.locking.SetLockActivity;
import com.avast.android.mobilesecurity.app.locking.dialog.AppLockingMissingDialogEmptyActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseOverlayActivity;
import com.avast.android.mobilesecurity.base.BaseActivity;
import com.avast.android.mobilesecurity.base.BaseFragment;
import com.avast.android.mobilesecurity.base.MultiPaneActivity;
import com.avast.android.mobilesecurity.cleanup.CleanupScanService;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerReceiver;
import com.avast.android.mobilesecurity.feed.FeedFactory;
import com.avast.android.mobilesecurity.feed.FeedItemFactory;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.notification.AppLockingNotificationService;
import com.avast.android.mobilesecurity.view.LockView;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component; the private inject methods fill the members of each injected target.
 */
public final class MobilePhoneSecurityComponent implements com.avast.android.mobilesecurity.AppComponent {
  private Provider<com.avast.android.notification.internal.push.d> pushManagerProvider;

  /**
   * Read by nearly every target. Some methods read it both eagerly with get() and through a Lazy
   * wrapper for the same target, so it can be invoked more than once per injection.
   */
  private Provider<BrowserCleaner> browserCleanerProvider;

  private Provider<AdFeedLoader> adFeedLoaderProvider;

  private Provider<ToggleableState> toggleableStateProvider;

  private Provider<AppInfoController> appInfoControllerProvider;

  private Provider<DashboardPopupManager> dashboardPopupManagerProvider;

  private Provider<Burger> burgerProvider;

  private Provider<com.avast.android.mobilesecurity.notification.MobileSecurityNotifications> mobileSecurityNotificationsProvider;

  private Provider<com.avast.android.notification.j> notificationManagerProvider;

  /**
   * The LockView receives this DAO through a Lazy wrapper, so the provider runs on the view's
   * first access. AppLockingNotificationService gets it at injection time.
   */
  private Provider<com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao> appLockingDaoProvider;

  /**
   * Resolved eagerly for the app-locking dialog activity, but wrapped lazily for
   * AppLockingNotificationService.
   */
  private Provider<com.avast.android.mobilesecurity.applocking.AppLockingManager> appLockingManagerProvider;

  /**
   * Declared without a Provider<> type, yet it is always passed to DoubleCheck.lazy, so its class
   * must implement Provider. It is never read with get() here, only through Lazy wrappers handed
   * to fragments and the LockView.
   */
  private AppServicesFactory appServicesFactory;

  private Provider<com.avast.android.mobilesecurity.subscription.SubscriptionManager> subscriptionManagerProvider;

  /**
   * Resolved eagerly for every target that goes through BaseActivityInjector.
   */
  private Provider<com.avast.android.mobilesecurity.burger.BurgerTracker> burgerTrackerProvider;

  /**
   * Activities receive it lazily through DoubleCheck.lazy. Both services call get() during
   * injection, so the provider runs as soon as a service is injected.
   */
  private Provider<com.avast.android.mobilesecurity.killswitch.KillSwitchOperator> killSwitchProvider;

  /**
   * Never resolved directly here. Each use wraps it in a new DoubleCheck.lazy, so nothing is built
   * until an activity asks for it.
   */
  private Provider<Ffl2Manager> ffl2ManagerProvider;

  /**
   * Fragments get a Lazy over this provider, while CleanupScanService resolves it at injection
   * time.
   */
  private Provider<com.avast.android.mobilesecurity.feed.FeedHelper> feedHelperProvider;

  /**
   * Same split as the feed helper: lazy for the cleaner fragments, eager for CleanupScanService.
   */
  private Provider<Feed> feedProvider;

  /**
   * Injected into both the blacklist fragment and the main call-filter fragment.
   */
  private Provider<com.avast.android.mobilesecurity.callblock.database.dao.BlacklistDao> blacklistDaoProvider;

  /**
   * Read only by CleanupScanService.
   */
  private Provider<com.avast.android.mobilesecurity.AppStateHolder> appStateHolderProvider;

  /**
   * Always resolved eagerly, for lock activities, lock fragments and the LockView.
   */
  private Provider<com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintProvider> fingerprintProvider;

  /**
   * Read only by AppLockingNotificationService.
   */
  private Provider<com.avast.android.mobilesecurity.applocking.db.dao.AppLockingStatsDao> appLockingStatsDaoProvider;

  /**
   * Injected into the blocked-calls fragment and the main call-filter fragment.
   */
  private Provider<com.avast.android.mobilesecurity.callblock.database.dao.BlockedCallDao> blockedCallDaoProvider;

  /**
   * Like appServicesFactory, this is only ever passed to DoubleCheck.lazy, so its class must
   * implement Provider. It is used solely by the feature-service step of CleanupScanService.
   */
  private FeedItemFactory feedItemFactory;

  private Provider<com.avast.android.notification.safeguard.c> safeGuardProvider;

  /**
   * Passed to DoubleCheck.lazy for CleanupFragment only, so it must implement Provider. The
   * permissions object is not created until the fragment first asks for it.
   */
  private com.avast.android.mobilesecurity.antitheft.permissions.AntiTheftPermissionsFactory antiTheftPermissionsFactory;

  /**
   * Resolved eagerly by the permission setup fragment and CleanupFragment.
   */
  private Provider<AppInfoControllerFactory> appInfoControllerFactoryProvider;

  /**
   * Runs the six base-activity steps, then the dialog's own router, locking manager and settings.
   * Base steps must come first so that the dialog injector's setters run after any base value they
   * might share.
   */
  private AppLockingMissingDialogEmptyActivity injectAppLockingMissingDialogEmptyActivity(AppLockingMissingDialogEmptyActivity activity) {
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectToggleableState(activity, toggleableStateProvider.get());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectBurgerTracker(activity, burgerTrackerProvider.get());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectEulaHelper(activity, getEulaHelper());
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on its first get()
    // under double-checked locking, and then keeps that result. Whether two targets end up sharing
    // a value depends on how the provider itself is scoped, not on this wrapper.
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectKillSwitch(activity, DoubleCheck.lazy(killSwitchProvider));
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectFfl2Manager(activity, DoubleCheck.lazy(ffl2ManagerProvider));
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectBrowserCleaner(activity, browserCleanerProvider.get());
    com.avast.android.mobilesecurity.app.locking.dialog.AppLockingMissingDialogInjector.injectRouter(activity, activityRouterProvider.get());
    com.avast.android.mobilesecurity.app.locking.dialog.AppLockingMissingDialogInjector.injectAppLockingManager(activity, appLockingManagerProvider.get());
    com.avast.android.mobilesecurity.app.locking.dialog.AppLockingMissingDialogInjector.injectSettings(activity, getSettings());
    return activity;
  }

  /**
   * Base-activity steps plus the router, which is the only dependency ChangeLockActivityInjector
   * sets.
   */
  private ChangeLockActivity injectChangeLockActivity(ChangeLockActivity activity) {
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectToggleableState(activity, toggleableStateProvider.get());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectBurgerTracker(activity, burgerTrackerProvider.get());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectEulaHelper(activity, getEulaHelper());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectKillSwitch(activity, DoubleCheck.lazy(killSwitchProvider));
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectFfl2Manager(activity, DoubleCheck.lazy(ffl2ManagerProvider));
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectBrowserCleaner(activity, browserCleanerProvider.get());
    com.avast.android.mobilesecurity.app.locking.ChangeLockActivityInjector.injectRouter(activity, activityRouterProvider.get());
    return activity;
  }

  /**
   * This activity takes no BaseActivityInjector step, so none of the base values (toggleable
   * state, tracker, EULA helper, kill switch, Ffl2Manager, browser cleaner) is set by this method.
   * Only the bus, fingerprint provider and settings are set.
   */
  private LockedEmptyOverlayActivity injectLockedEmptyOverlayActivity(LockedEmptyOverlayActivity activity) {
    com.avast.android.mobilesecurity.app.locking.LockedEmptyOverlayActivityInjector.injectBus(activity, getBus());
    com.avast.android.mobilesecurity.app.locking.LockedEmptyOverlayActivityInjector.injectFingerprintProvider(activity, fingerprintProvider.get());
    com.avast.android.mobilesecurity.app.locking.LockedEmptyOverlayActivityInjector.injectSettings(activity, getSettings());
    return activity;
  }

  /**
   * Base-activity steps first, then router, bus and settings from ResetLockActivityInjector.
   */
  private ResetLockActivity injectResetLockActivity(ResetLockActivity activity) {
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectToggleableState(activity, toggleableStateProvider.get());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectBurgerTracker(activity, burgerTrackerProvider.get());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectEulaHelper(activity, getEulaHelper());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectKillSwitch(activity, DoubleCheck.lazy(killSwitchProvider));
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectFfl2Manager(activity, DoubleCheck.lazy(ffl2ManagerProvider));
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectBrowserCleaner(activity, browserCleanerProvider.get());
    com.avast.android.mobilesecurity.app.locking.ResetLockActivityInjector.injectRouter(activity, activityRouterProvider.get());
    com.avast.android.mobilesecurity.app.locking.ResetLockActivityInjector.injectBus(activity, getBus());
    com.avast.android.mobilesecurity.app.locking.ResetLockActivityInjector.injectSettings(activity, getSettings());
    return activity;
  }

  /**
   * Widest activity injection. After the six base steps it adds routing, events, fingerprint
   * support, a lock helper, settings, a second browser cleaner and the app info controller.
   */
  private SetLockActivity injectSetLockActivity(SetLockActivity activity) {
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectToggleableState(activity, toggleableStateProvider.get());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectBurgerTracker(activity, burgerTrackerProvider.get());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectEulaHelper(activity, getEulaHelper());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectKillSwitch(activity, DoubleCheck.lazy(killSwitchProvider));
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectFfl2Manager(activity, DoubleCheck.lazy(ffl2ManagerProvider));
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectBrowserCleaner(activity, browserCleanerProvider.get());
    com.avast.android.mobilesecurity.app.locking.SetLockActivityInjector.injectRouter(activity, activityRouterProvider.get());
    com.avast.android.mobilesecurity.app.locking.SetLockActivityInjector.injectBus(activity, getBus());
    com.avast.android.mobilesecurity.app.locking.SetLockActivityInjector.injectFingerprintProvider(activity, fingerprintProvider.get());
    // createLockHelper is called once per injected activity, so each SetLockActivity gets whatever
    // that call returns at the moment of injection.
    com.avast.android.mobilesecurity.app.locking.SetLockActivityInjector.injectLockHelper(activity, createLockHelper());
    com.avast.android.mobilesecurity.app.locking.SetLockActivityInjector.injectSettings(activity, getSettings());
    // The second browserCleanerProvider.get() for this activity; it is the same object as the base
    // step's value only if the provider is scoped.
    com.avast.android.mobilesecurity.app.locking.SetLockActivityInjector.injectBrowserCleaner(activity, browserCleanerProvider.get());
    com.avast.android.mobilesecurity.app.locking.SetLockActivityInjector.injectAppInfoController(activity, appInfoControllerProvider.get());
    return activity;
  }

  /**
   * The three base-fragment steps (context, browser cleaner, lazy app services) run first, then
   * the router, AppInfoControllerFactory and a permission helper obtained from
   * createPermissionHelper.
   */
  private AppLockingPermissionSetupFragment injectAppLockingPermissionSetupFragment(AppLockingPermissionSetupFragment fragment) {
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectContext(fragment, getContext());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectBrowserCleaner(fragment, browserCleanerProvider.get());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectAppServices(fragment, DoubleCheck.lazy(appServicesFactory));
    com.avast.android.mobilesecurity.app.locking.AppLockingPermissionSetupFragmentInjector.injectRouter(fragment, activityRouterProvider.get());
    com.avast.android.mobilesecurity.app.locking.AppLockingPermissionSetupFragmentInjector.injectAppInfoControllerFactory(fragment, appInfoControllerFactoryProvider.get());
    com.avast.android.mobilesecurity.app.locking.AppLockingPermissionSetupFragmentInjector.injectPermissionHelper(fragment, createPermissionHelper());
    return fragment;
  }

  /**
   * The fragment receives the browser cleaner twice: eagerly from the base step and as a Lazy from
   * its own injector. The Lazy calls the provider separately on its first get(), so the two are
   * the same object only when the provider is scoped.
   */
  private AppLockingSetupFragment injectAppLockingSetupFragment(AppLockingSetupFragment fragment) {
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectContext(fragment, getContext());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectBrowserCleaner(fragment, browserCleanerProvider.get());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectAppServices(fragment, DoubleCheck.lazy(appServicesFactory));
    com.avast.android.mobilesecurity.app.locking.AppLockingSetupFragmentInjector.injectRouter(fragment, activityRouterProvider.get());
    com.avast.android.mobilesecurity.app.locking.AppLockingSetupFragmentInjector.injectSettings(fragment, getSettings());
    com.avast.android.mobilesecurity.app.locking.AppLockingSetupFragmentInjector.injectFingerprintProvider(fragment, fingerprintProvider.get());
    com.avast.android.mobilesecurity.app.locking.AppLockingSetupFragmentInjector.injectBrowserCleaner(fragment, DoubleCheck.lazy(browserCleanerProvider));
    return fragment;
  }

  /**
   * Base-fragment steps plus the router only.
   */
  private FingerprintSetupFragment injectFingerprintSetupFragment(FingerprintSetupFragment fragment) {
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectContext(fragment, getContext());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectBrowserCleaner(fragment, browserCleanerProvider.get());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectAppServices(fragment, DoubleCheck.lazy(appServicesFactory));
    com.avast.android.mobilesecurity.app.locking.FingerprintSetupFragmentInjector.injectRouter(fragment, activityRouterProvider.get());
    return fragment;
  }

  /**
   * Base-fragment steps, then router, fingerprint provider, subscription manager, settings and a
   * purchase helper.
   */
  private LockingSettingsFragment injectLockingSettingsFragment(LockingSettingsFragment fragment) {
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectContext(fragment, getContext());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectBrowserCleaner(fragment, browserCleanerProvider.get());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectAppServices(fragment, DoubleCheck.lazy(appServicesFactory));
    com.avast.android.mobilesecurity.app.locking.LockingSettingsFragmentInjector.injectRouter(fragment, activityRouterProvider.get());
    com.avast.android.mobilesecurity.app.locking.LockingSettingsFragmentInjector.injectFingerprintProvider(fragment, fingerprintProvider.get());
    com.avast.android.mobilesecurity.app.locking.LockingSettingsFragmentInjector.injectSubscriptionManager(fragment, subscriptionManagerProvider.get());
    com.avast.android.mobilesecurity.app.locking.LockingSettingsFragmentInjector.injectSettings(fragment, getSettings());
    // PurchaseHelper is built with new rather than taken from a provider, so every injected
    // fragment gets its own instance that no other target shares.
    com.avast.android.mobilesecurity.app.locking.LockingSettingsFragmentInjector.injectPurchaseHelper(fragment,
        new com.avast.android.mobilesecurity.app.subscription.PurchaseHelper());
    return fragment;
  }

  /**
   * No base injector applies to this view; all eleven values come from LockViewInjector. The DAO
   * and app services are wrapped lazily, so their providers run only when the view first uses
   * them.
   */
  private LockView injectLockView(LockView view) {
    com.avast.android.mobilesecurity.view.LockViewInjector.injectLockScreenHelper(view, getLockScreenHelper());
    com.avast.android.mobilesecurity.view.LockViewInjector.injectRouter(view, activityRouterProvider.get());
    com.avast.android.mobilesecurity.view.LockViewInjector.injectAppLockingDao(view, DoubleCheck.lazy(appLockingDaoProvider));
    com.avast.android.mobilesecurity.view.LockViewInjector.injectDashboardPopupManager(view, dashboardPopupManagerProvider.get());
    com.avast.android.mobilesecurity.view.LockViewInjector.injectBus(view, getBus());
    com.avast.android.mobilesecurity.view.LockViewInjector.injectFingerprintProvider(view, fingerprintProvider.get());
    // createLockViewHelper is invoked once per injected view.
    com.avast.android.mobilesecurity.view.LockViewInjector.injectLockViewHelper(view, createLockViewHelper());
    com.avast.android.mobilesecurity.view.LockViewInjector.injectSubscriptionManager(view, subscriptionManagerProvider.get());
    com.avast.android.mobilesecurity.view.LockViewInjector.injectSettings(view, getSettings());
    com.avast.android.mobilesecurity.view.LockViewInjector.injectAppServices(view, DoubleCheck.lazy(appServicesFactory));
    com.avast.android.mobilesecurity.view.LockViewInjector.injectBrowserCleaner(view, browserCleanerProvider.get());
    return view;
  }

  /**
   * The kill switch comes from KillableServiceInjector and is resolved immediately, unlike the
   * lazy wrapper given to activities. The remaining values come from the service's own injector.
   */
  private AppLockingNotificationService injectAppLockingNotificationService(AppLockingNotificationService service) {
    com.avast.android.mobilesecurity.service.KillableServiceInjector.injectKillSwitch(service, killSwitchProvider.get());
    // Only the locking manager is wrapped lazily here; the DAOs, subscription manager and
    // notification manager are all resolved during injection.
    com.avast.android.mobilesecurity.notification.AppLockingNotificationServiceInjector.injectAppLockingManager(service, DoubleCheck.lazy(appLockingManagerProvider));
    com.avast.android.mobilesecurity.notification.AppLockingNotificationServiceInjector.injectAppLockingDao(service, appLockingDaoProvider.get());
    com.avast.android.mobilesecurity.notification.AppLockingNotificationServiceInjector.injectSubscriptionManager(service, subscriptionManagerProvider.get());
    com.avast.android.mobilesecurity.notification.AppLockingNotificationServiceInjector.injectAppLockingStatsDao(service, appLockingStatsDaoProvider.get());
    com.avast.android.mobilesecurity.notification.AppLockingNotificationServiceInjector.injectNotificationManager(service, notificationManagerProvider.get());
    com.avast.android.mobilesecurity.notification.AppLockingNotificationServiceInjector.injectSettings(service, getSettings());
    // A fresh PurchaseHelper per service injection, as in the fragment methods.
    com.avast.android.mobilesecurity.notification.AppLockingNotificationServiceInjector.injectPurchaseHelper(service,
        new com.avast.android.mobilesecurity.app.subscription.PurchaseHelper());
    return service;
  }

  /**
   * The six steps shared by every activity method except LockedEmptyOverlayActivity, which repeats
   * none of them. The other methods copy these lines in the same order before adding their own, so
   * a change here has to be mirrored in each of them.
   */
  private BaseActivity injectBaseActivity(BaseActivity activity) {
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectToggleableState(activity, toggleableStateProvider.get());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectBurgerTracker(activity, burgerTrackerProvider.get());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectEulaHelper(activity, getEulaHelper());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectKillSwitch(activity, DoubleCheck.lazy(killSwitchProvider));
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectFfl2Manager(activity, DoubleCheck.lazy(ffl2ManagerProvider));
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectBrowserCleaner(activity, browserCleanerProvider.get());
    return activity;
  }

  /**
   * Base-activity steps followed by the event bus from MultiPaneActivityInjector.
   */
  private MultiPaneActivity injectMultiPaneActivity(MultiPaneActivity activity) {
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectToggleableState(activity, toggleableStateProvider.get());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectBurgerTracker(activity, burgerTrackerProvider.get());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectEulaHelper(activity, getEulaHelper());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectKillSwitch(activity, DoubleCheck.lazy(killSwitchProvider));
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectFfl2Manager(activity, DoubleCheck.lazy(ffl2ManagerProvider));
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectBrowserCleaner(activity, browserCleanerProvider.get());
    com.avast.android.mobilesecurity.base.MultiPaneActivityInjector.injectBus(activity, getBus());
    return activity;
  }

  /**
   * The three steps every fragment method starts with, in this order. Context and browser cleaner
   * are resolved now, while app services stays lazy.
   */
  private BaseFragment injectBaseFragment(BaseFragment fragment) {
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectContext(fragment, getContext());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectBrowserCleaner(fragment, browserCleanerProvider.get());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectAppServices(fragment, DoubleCheck.lazy(appServicesFactory));
    return fragment;
  }

  /**
   * Base-activity steps, then Ffl2Manager again through PurchaseOverlayActivityInjector.
   */
  private PurchaseOverlayActivity injectPurchaseOverlayActivity(PurchaseOverlayActivity activity) {
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectToggleableState(activity, toggleableStateProvider.get());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectBurgerTracker(activity, burgerTrackerProvider.get());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectEulaHelper(activity, getEulaHelper());
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectKillSwitch(activity, DoubleCheck.lazy(killSwitchProvider));
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectFfl2Manager(activity, DoubleCheck.lazy(ffl2ManagerProvider));
    com.avast.android.mobilesecurity.base.BaseActivityInjector.injectBrowserCleaner(activity, browserCleanerProvider.get());
    // A second DoubleCheck.lazy over the same provider creates a separate Lazy with its own cache.
    // If both are read and the provider is unscoped, two different managers can result.
    com.avast.android.mobilesecurity.app.subscription.PurchaseOverlayActivityInjector.injectFfl2Manager(activity, DoubleCheck.lazy(ffl2ManagerProvider));
    return activity;
  }

  /**
   * Base-fragment steps, then the blacklist DAO, a call filter helper, bus, call-blocking
   * controller, settings and notification manager, all resolved at injection time.
   */
  private CallFilterBlacklistFragment injectCallFilterBlacklistFragment(CallFilterBlacklistFragment fragment) {
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectContext(fragment, getContext());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectBrowserCleaner(fragment, browserCleanerProvider.get());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectAppServices(fragment, DoubleCheck.lazy(appServicesFactory));
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlacklistFragmentInjector.injectBlacklistDao(fragment, blacklistDaoProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlacklistFragmentInjector.injectCallFilterHelper(fragment, createCallFilterHelper());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlacklistFragmentInjector.injectBus(fragment, getBus());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlacklistFragmentInjector.injectCallBlockingController(fragment, callBlockingControllerProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlacklistFragmentInjector.injectSettings(fragment, getSettings());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlacklistFragmentInjector.injectNotificationManager(fragment, notificationManagerProvider.get());
    return fragment;
  }

  /**
   * Base-fragment steps plus the blocked-call DAO and settings.
   */
  private CallFilterBlockedCallsFragment injectCallFilterBlockedCallsFragment(CallFilterBlockedCallsFragment fragment) {
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectContext(fragment, getContext());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectBrowserCleaner(fragment, browserCleanerProvider.get());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectAppServices(fragment, DoubleCheck.lazy(appServicesFactory));
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlockedCallsFragmentInjector.injectBlockedCallDao(fragment, blockedCallDaoProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterBlockedCallsFragmentInjector.injectSettings(fragment, getSettings());
    return fragment;
  }

  /**
   * Context and browser cleaner are set twice: first by the base-fragment steps and again by
   * CallFilterFragmentInjector, each from a fresh getContext() or get() call.
   */
  private CallFilterFragment injectCallFilterFragment(CallFilterFragment fragment) {
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectContext(fragment, getContext());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectBrowserCleaner(fragment, browserCleanerProvider.get());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectAppServices(fragment, DoubleCheck.lazy(appServicesFactory));
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragmentInjector.injectContext(fragment, getContext());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragmentInjector.injectBus(fragment, getBus());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragmentInjector.injectBlacklistDao(fragment, blacklistDaoProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragmentInjector.injectBlockedCallDao(fragment, blockedCallDaoProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragmentInjector.injectCallBlockingController(fragment, callBlockingControllerProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragmentInjector.injectCallFilterHelper(fragment, createCallFilterHelper());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragmentInjector.injectSubscriptionManager(fragment, subscriptionManagerProvider.get());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragmentInjector.injectSettings(fragment, getSettings());
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragmentInjector.injectBrowserCleaner(fragment, browserCleanerProvider.get());
    // A new PurchaseHelper per fragment, unshared with the lock settings fragment or the
    // notification service.
    com.avast.android.mobilesecurity.app.callfilter.CallFilterFragmentInjector.injectPurchaseHelper(fragment,
        new com.avast.android.mobilesecurity.app.subscription.PurchaseHelper());
    return fragment;
  }

  /**
   * Mixes eager and lazy values. Router, factory, settings, cleanup helper and subscription
   * manager are resolved now. Feed, feed helper, anti-theft permissions and a second browser
   * cleaner wait for the fragment's first get().
   */
  private CleanupFragment injectCleanupFragment(CleanupFragment fragment) {
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectContext(fragment, getContext());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectBrowserCleaner(fragment, browserCleanerProvider.get());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectAppServices(fragment, DoubleCheck.lazy(appServicesFactory));
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentInjector.injectRouter(fragment, activityRouterProvider.get());
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentInjector.injectAppInfoControllerFactory(fragment, appInfoControllerFactoryProvider.get());
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentInjector.injectSettings(fragment, getSettings());
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentInjector.injectFeed(fragment, DoubleCheck.lazy(feedProvider));
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentInjector.injectCleanupHelper(fragment, createCleanupHelper());
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentInjector.injectFeedHelper(fragment, DoubleCheck.lazy(feedHelperProvider));
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentInjector.injectSubscriptionManager(fragment, subscriptionManagerProvider.get());
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentInjector.injectAntiTheftPermissions(fragment, DoubleCheck.lazy(antiTheftPermissionsFactory));
    // This Lazy is separate from the eager browser cleaner set by the base step and calls the
    // provider on its own first get().
    com.avast.android.mobilesecurity.app.cleanup.CleanupFragmentInjector.injectBrowserCleaner(fragment, DoubleCheck.lazy(browserCleanerProvider));
    return fragment;
  }

  /**
   * Three injector layers run in order: the killable-intent-service kill switch, the
   * feature-service feed item factory, then CleanupScanService's own values. Feed and feed helper
   * are resolved eagerly here, unlike in the fragments, so both providers run as soon as the
   * service is injected.
   */
  private CleanupScanService injectCleanupScanService(CleanupScanService service) {
    com.avast.android.mobilesecurity.service.KillableIntentServiceInjector.injectKillSwitch(service, killSwitchProvider.get());
    com.avast.android.mobilesecurity.service.feature.FeatureServiceInjector.injectFeedItemFactory(service, DoubleCheck.lazy(feedItemFactory));
    com.avast.android.mobilesecurity.cleanup.CleanupScanServiceInjector.injectAppStateHolder(service, appStateHolderProvider.get());
    com.avast.android.mobilesecurity.cleanup.CleanupScanServiceInjector.injectBus(service, getBus());
    com.avast.android.mobilesecurity.cleanup.CleanupScanServiceInjector.injectFeed(service, feedProvider.get());
    com.avast.android.mobilesecurity.cleanup.CleanupScanServiceInjector.injectFeedHelper(service, feedHelperProvider.get());
    // A new FeedResultsFlowFactory per service injection; it does not come from a provider.
    com.avast.android.mobilesecurity.cleanup.CleanupScanServiceInjector.injectFeedResultsFlowFactory(service, new FeedResultsFlowFactory());
    com.avast.android.mobilesecurity.cleanup.CleanupScanServiceInjector.injectSettings(service, getSettings());
    return service;
  }

  /**
   * Base-fragment steps, then the router and Burger resolved now, and feed, feed helper and feed
   * config as Lazy wrappers. FeedFactory.create() is called again, as in the browser-history
   * fragment.
   */
  private ClipboardCleanerFragment injectClipboardCleanerFragment(ClipboardCleanerFragment fragment) {
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectContext(fragment, getContext());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectBrowserCleaner(fragment, browserCleanerProvider.get());
    com.avast.android.mobilesecurity.base.BaseFragmentInjector.injectAppServices(fragment, DoubleCheck.lazy(appServicesFactory));
    com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerFragmentInjector.injectRouter(fragment, activityRouterProvider.get());
    com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerFragmentInjector.injectBurger(fragment, burgerProvider.get());
    com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerFragmentInjector.injectFeed(fragment, DoubleCheck.lazy(feedProvider));
    com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerFragmentInjector.injectFeedHelper(fragment, DoubleCheck.lazy(feedHelperProvider));
    com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerFragmentInjector.injectFeedConfig(fragment, DoubleCheck.lazy(FeedFactory.create()));
    return fragment;
  }

  /**
   * No base injector applies. The receiver's three values are all resolved at injection time, each
   * time a receiver instance is injected.
   */
  private ClipboardCleanerReceiver injectClipboardCleanerReceiver(ClipboardCleanerReceiver receiver) {
    com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerReceiverInjector.injectClipboardCleaner(receiver, clipboardCleanerProvider.get());
    com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerReceiverInjector.injectSafeGuard(receiver, safeGuardProvider.get());
    com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerReceiverInjector.injectSettings(receiver, getSettings());
    return receiver;
  }
}
