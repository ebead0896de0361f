/*
 * Injects a VpnMainFragment's dependencies for Dagger. It keeps one Provider per dependency. On
 * injectMembers it asks each provider for a value and writes that value into the fragment. Fields
 * that belong to the base fragment go through BaseFragmentMembersInjector first, and then the
 * fragment's own fields are assigned directly. The static inject methods each set a single field,
 * for code that supplies dependencies one at a time instead of through providers.
 */
package com.avast.android.mobilesecurity.app.vpn;

import android.content.Context;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.SecureLineConnector;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.VpnController;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.feed.FeedAdapterFactory;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.vpn.VpnHelper;
import com.avast.android.mobilesecurity.wifi.rx.WifiCheckState;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import io.reactivex.Observable;

/**
 * Holds no state apart from the providers, so one injector can serve any number of fragments.
 */
public final class VpnMainFragment_MembersInjector implements MembersInjector<VpnMainFragment> {
  /**
   * Providers are stored unresolved. get() is called only inside injectFields, once per field per
   * injection.
   */
  private final Provider<Context> contextProvider;

  /**
   * Read twice per injection, once for the base fragment's tracker and once for mTracker. Whether
   * both fields end up with the same Tracker depends on how this provider is scoped.
   */
  private final Provider<Tracker> trackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ActivityRouter> activityRouterProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<FeedAdapterFactory> feedAdapterFactoryProvider;

  /**
   * Supplies a LicenseStatus, which is stored into mLicenseCheckHelper.
   */
  private final Provider<LicenseStatus>
      licenseCheckHelperProvider;

  /**
   * Supplies the network security results Observable, assigned to
   * mNetworkSecurityScanResultsObservable.
   */
  private final Provider<Observable<NetworkSecurityResults>>
      networkScanObservableProvider;

  /**
   * Supplies the WifiCheckState Observable, assigned to mWifiCheckStateObservable.
   */
  private final Provider<Observable<WifiCheckState>>
      wifiCheckObservableProvider;

  /**
   * Supplies a SecureLineConnector, which ends up in mSecureLineConnector.
   */
  private final Provider<SecureLineConnector> secureLineConnectorProvider;

  private final Provider<VpnHelper> vpnHelperProvider;

  /**
   * Supplies a VpnController, which is stored into mVpnSessionManager.
   */
  private final Provider<VpnController> vpnSessionManagerProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers runs.
   */
  public VpnMainFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<EventBus> busProvider,
      Provider<FeedAdapterFactory> feedAdapterFactoryProvider,
      Provider<LicenseStatus>
          licenseCheckHelperProvider,
      Provider<Observable<NetworkSecurityResults>>
          networkScanObservableProvider,
      Provider<Observable<WifiCheckState>> wifiCheckObservableProvider,
      Provider<SecureLineConnector> secureLineConnectorProvider,
      Provider<VpnHelper> vpnHelperProvider,
      Provider<VpnController> vpnSessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.busProvider = busProvider;
    this.feedAdapterFactoryProvider = feedAdapterFactoryProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.networkScanObservableProvider = networkScanObservableProvider;
    this.wifiCheckObservableProvider = wifiCheckObservableProvider;
    this.secureLineConnectorProvider = secureLineConnectorProvider;
    this.vpnHelperProvider = vpnHelperProvider;
    this.vpnSessionManagerProvider = vpnSessionManagerProvider;
  }

  /**
   * Entry point Dagger calls on an already constructed fragment; all the work happens in
   * injectFields.
   */
  @Override
  public void injectMembers(VpnMainFragment instance) {
    injectFields(instance);
  }

  public void injectFields(VpnMainFragment instance) {
    // Base-class members are injected first, through the base injector, before the fragment's own
    // fields.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it on the first get() and caches
    // the result, so FirebaseAnalytics is not created during injection itself.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    instance.mActivityRouter = activityRouterProvider.get();
    instance.mBus = busProvider.get();
    instance.mFeedAdapterFactory = feedAdapterFactoryProvider.get();
    instance.mLicenseCheckHelper = licenseCheckHelperProvider.get();
    instance.mNetworkSecurityScanResultsObservable = networkScanObservableProvider.get();
    instance.mWifiCheckStateObservable = wifiCheckObservableProvider.get();
    instance.mSecureLineConnector = secureLineConnectorProvider.get();
    // A second get() on the same provider used for the base injectTracker call above.
    instance.mTracker = trackerProvider.get();
    instance.mVpnHelper = vpnHelperProvider.get();
    instance.mVpnSessionManager = vpnSessionManagerProvider.get();
  }

  /**
   * Each static setter assigns exactly one field with no checks, and callers decide the order in
   * which the setters run.
   */
  public static void injectActivityRouter(VpnMainFragment instance, ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  public static void injectBus(VpnMainFragment instance, EventBus bus) {
    instance.mBus = bus;
  }

  public static void injectFeedAdapterFactory(
      VpnMainFragment instance, FeedAdapterFactory feedAdapterFactory) {
    instance.mFeedAdapterFactory = feedAdapterFactory;
  }

  public static void injectLicenseCheckHelper(
      VpnMainFragment instance, LicenseStatus
          licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }

  public static void injectNetworkSecurityScanResultsObservable(
      VpnMainFragment instance,
      Observable<NetworkSecurityResults>
          networkSecurityScanResultsObservable) {
    instance.mNetworkSecurityScanResultsObservable = networkSecurityScanResultsObservable;
  }

  public static void injectWifiCheckStateObservable(
      VpnMainFragment instance, Observable<WifiCheckState>
          wifiCheckStateObservable) {
    instance.mWifiCheckStateObservable = wifiCheckStateObservable;
  }

  public static void injectSecureLineConnector(
      VpnMainFragment instance, SecureLineConnector secureLineConnector) {
    instance.mSecureLineConnector = secureLineConnector;
  }

  public static void injectTracker(VpnMainFragment instance, Tracker tracker) {
    instance.mTracker = tracker;
  }

  public static void injectVpnHelper(VpnMainFragment instance, VpnHelper vpnHelper) {
    instance.mVpnHelper = vpnHelper;
  }

  public static void injectVpnSessionManager(
      VpnMainFragment instance, VpnController vpnSessionManager) {
    instance.mVpnSessionManager = vpnSessionManager;
  }
}
