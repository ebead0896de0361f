/*
 * Copies dependencies from a set of providers into the fields of a NetworkSecurityResultsFragment.
 * injectMembers first fills the base fragment's context, tracker and analytics through
 * BaseFragmentMembersInjector. It then calls this class's static setters for the fragment's own
 * fields in a fixed sequence. Some dependencies are handed over as ready instances from
 * Provider.get(). Others are wrapped with DoubleCheck.lazy, so the provider is asked only on first
 * use and the result is kept for later calls. The static setters write package-visible fields
 * directly and can be called one at a time without an injector instance.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.content.Context;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.VpnController;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.networksecurity.AutoScanController;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.vpn.VpnHelper;
import com.avast.android.mobilesecurity.wifi.rx.WifiCheckState;
import com.avast.android.notification.NotificationCenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import io.reactivex.Observable;

public final class NetworkSecurityResultsFragment_MembersInjector implements MembersInjector<NetworkSecurityResultsFragment> {
  /**
   * One provider per injected dependency. injectMembers calls get() or wraps every one of them, so
   * a null provider makes injection fail with a NullPointerException.
   */
  private Provider<Context> bindApplicationContext;
  /**
   * The tracker provider is used twice: eagerly for the base fragment's field and lazily for this
   * fragment's own mTracker.
   */
  private Provider<Tracker> tracker;
  private Provider<FirebaseAnalytics> firebaseAnalytics;
  private Provider<EventBus> bus;
  private Provider<NetworkSecurityResultsLoaderFactory> loaderFactory;
  private Provider<NetworkSecurityEngineComponentHolder> networkSecurityEngineComponentHolder;
  private Provider<NotificationCenter> notificationMananager;
  private Provider<WifiAutoscanPromoHandler> autoScanItemHelper;
  private Provider<VpnItemHelper> vpnItemHelper;
  private Provider<NetworkSecurityResultsHelper> resultsHelper;
  private Provider<ActivityRouter> activityRouter;
  private Provider<LicenseStatus> licenseCheckHelper;
  private Provider<VpnHelper> vpnHelper;
  private Provider<VpnController> vpnSessionManager;
  /**
   * Its Boolean is read once during injection and passed as-is to injectVpnEnabled, so later
   * changes behind the provider are not seen by this fragment instance.
   */
  private Provider<Boolean> vpnEnabled;
  private Provider<Observable<WifiCheckState>> wifiCheckStateObservable;
  private Provider<AutoScanController> wifiAutoscanController;

  public NetworkSecurityResultsFragment_MembersInjector(
      Provider<Context> bindApplicationContext,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<EventBus> bus,
      Provider<NetworkSecurityResultsLoaderFactory> loaderFactory,
      Provider<NetworkSecurityEngineComponentHolder> networkSecurityEngineComponentHolder,
      Provider<NotificationCenter> notificationMananager,
      Provider<WifiAutoscanPromoHandler> autoScanItemHelper,
      Provider<VpnItemHelper> vpnItemHelper,
      Provider<NetworkSecurityResultsHelper> resultsHelper,
      Provider<ActivityRouter> activityRouter,
      Provider<LicenseStatus> licenseCheckHelper,
      Provider<VpnHelper> vpnHelper,
      Provider<VpnController> vpnSessionManager,
      Provider<Boolean> vpnEnabled,
      Provider<Observable<WifiCheckState>> wifiCheckStateObservable,
      Provider<AutoScanController> wifiAutoscanController) {
    this.bindApplicationContext = bindApplicationContext;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.bus = bus;
    this.loaderFactory = loaderFactory;
    this.networkSecurityEngineComponentHolder = networkSecurityEngineComponentHolder;
    this.notificationMananager = notificationMananager;
    this.autoScanItemHelper = autoScanItemHelper;
    this.vpnItemHelper = vpnItemHelper;
    this.resultsHelper = resultsHelper;
    this.activityRouter = activityRouter;
    this.licenseCheckHelper = licenseCheckHelper;
    this.vpnHelper = vpnHelper;
    this.vpnSessionManager = vpnSessionManager;
    this.vpnEnabled = vpnEnabled;
    this.wifiCheckStateObservable = wifiCheckStateObservable;
    this.wifiAutoscanController = wifiAutoscanController;
  }

  @Override
  public void injectMembers(NetworkSecurityResultsFragment instance) {  
    // Base-class fields are filled first. After that, no setter depends on another, because each
    // one only assigns a single field.
    BaseFragmentMembersInjector.injectContext(instance, bindApplicationContext.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // DoubleCheck.lazy defers firebaseAnalytics.get() until the fragment first calls get() on the
    // Lazy, and later calls return that same instance.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    injectBus(instance, bus.get());
    injectLoaderFactory(instance, loaderFactory.get());
    injectEngineComponentHolder(instance, networkSecurityEngineComponentHolder.get());
    // Unlike the base-class tracker set above, this wrapper does not call tracker.get() now. If
    // the provider is not scoped, the two tracker fields can end up holding different instances.
    injectTracker(instance, DoubleCheck.lazy(tracker));
    injectNotificationManager(instance, notificationMananager.get());
    injectAutoScanItemHelper(instance, autoScanItemHelper.get());
    injectVpnItemHelper(instance, vpnItemHelper.get());
    injectResultsHelper(instance, resultsHelper.get());
    injectActivityRouter(instance, activityRouter.get());
    injectLicenseCheckHelper(instance, licenseCheckHelper.get());
    // Both VPN dependencies are lazy, so neither provider is called during injection, and a
    // fragment that never touches them never causes them to be created.
    injectVpnHelper(instance, DoubleCheck.lazy(vpnHelper));
    injectVpnSessionManager(instance, DoubleCheck.lazy(vpnSessionManager));
    injectVpnEnabled(instance, vpnEnabled.get());
    injectWifiCheckStateObservable(instance, wifiCheckStateObservable.get());
    injectWifiAutoscanController(instance, wifiAutoscanController.get());
  }

  /**
   * Each static setter assigns exactly one field and does no null check, so a null argument is
   * stored as null.
   */
  public static void injectBus(NetworkSecurityResultsFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectLoaderFactory(NetworkSecurityResultsFragment instance, NetworkSecurityResultsLoaderFactory mLoaderFactory) {
    instance.mLoaderFactory = mLoaderFactory;
  }

  public static void injectEngineComponentHolder(NetworkSecurityResultsFragment instance, NetworkSecurityEngineComponentHolder mNetworkSecurityEngineComponentHolder) {
    instance.mNetworkSecurityEngineComponentHolder = mNetworkSecurityEngineComponentHolder;
  }

  public static void injectTracker(NetworkSecurityResultsFragment instance, Lazy<Tracker> mTracker) {
    instance.mTracker = mTracker;
  }

  public static void injectNotificationManager(NetworkSecurityResultsFragment instance, NotificationCenter mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectAutoScanItemHelper(NetworkSecurityResultsFragment instance, WifiAutoscanPromoHandler mAutoScanItemHelper) {
    instance.mAutoScanItemHelper = mAutoScanItemHelper;
  }

  public static void injectVpnItemHelper(NetworkSecurityResultsFragment instance, VpnItemHelper mVpnItemHelper) {
    instance.mVpnItemHelper = mVpnItemHelper;
  }

  public static void injectResultsHelper(NetworkSecurityResultsFragment instance, NetworkSecurityResultsHelper mResultsHelper) {
    instance.mResultsHelper = mResultsHelper;
  }

  public static void injectActivityRouter(NetworkSecurityResultsFragment instance, ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void injectLicenseCheckHelper(NetworkSecurityResultsFragment instance, LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void injectVpnHelper(NetworkSecurityResultsFragment instance, Lazy<VpnHelper> mVpnHelper) {
    instance.mVpnHelper = mVpnHelper;
  }

  public static void injectVpnSessionManager(NetworkSecurityResultsFragment instance, Lazy<VpnController> mVpnSessionManager) {
    instance.mVpnSessionManager = mVpnSessionManager;
  }

  public static void injectVpnEnabled(NetworkSecurityResultsFragment instance, Boolean mIsVpnEnabled) {
    instance.mIsVpnEnabled = mIsVpnEnabled;
  }

  public static void injectWifiCheckStateObservable(NetworkSecurityResultsFragment instance, Observable<WifiCheckState> mWifiCheckStateObservable) {
    instance.mWifiCheckStateObservable = mWifiCheckStateObservable;
  }

  public static void injectWifiAutoscanController(NetworkSecurityResultsFragment instance, AutoScanController mWifiAutoscanController) {
    instance.mWifiAutoscanController = mWifiAutoscanController;
  }
}
