/*
 * Fills the dependency fields of a BaseIgnoreListFragment from Dagger providers. injectMembers
 * casts its argument and hands it to injectFields. injectFields sets the common fragment fields
 * through BaseFragmentMembersInjector first, then the ignore-list fields through this class's
 * setters. The public static setters are also called by the ScannerIgnoreListFragment and
 * NetworkSecurityIgnoreListFragment injectors, so changing one changes how all three fragments are
 * filled.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsHelper;
import com.avast.android.mobilesecurity.app.networksecurity.VpnItemHelper;
import com.avast.android.mobilesecurity.app.networksecurity.WifiAutoscanPromoHandler;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.campaign.CampaignEventListener;
import com.avast.android.mobilesecurity.networksecurity.AutoScanController;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseIgnoreListFragmentInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  /**
   * Feeds two fields. The base fragment gets a Tracker taken directly from it, and mTracker gets a
   * lazy wrapper around it.
   */
  private Provider<Tracker> trackerProvider;

  /**
   * Never read directly. It is only wrapped with DoubleCheck.lazy, so FirebaseAnalytics is
   * requested on first use.
   */
  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<CampaignEventListener> amsCampaignsProvider;

  private Provider<EventBus> busProvider;

  private Provider<NetworkSecurityResultsHelper> networkSecurityResultsHelperProvider;

  private Provider<WifiAutoscanPromoHandler> networkSecurityAutoScanPromoHelperProvider;

  private Provider<VpnItemHelper> networkSecurityVpnPromoHelperProvider;

  private Provider<ScanHelper> scannerResultsHelperFactoryProvider;

  private Provider<VirusScannerResultDao> virusScannerResultDaoProvider;

  private Provider<AutoScanController> wifiAutoscanControllerProvider;

  public BaseIgnoreListFragmentInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<CampaignEventListener> amsCampaignsProvider,
      Provider<EventBus> busProvider,
      Provider<NetworkSecurityResultsHelper> networkSecurityResultsHelperProvider,
      Provider<WifiAutoscanPromoHandler> networkSecurityAutoScanPromoHelperProvider,
      Provider<VpnItemHelper> networkSecurityVpnPromoHelperProvider,
      Provider<ScanHelper> scannerResultsHelperFactoryProvider,
      Provider<VirusScannerResultDao> virusScannerResultDaoProvider,
      Provider<AutoScanController> wifiAutoscanControllerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.amsCampaignsProvider = amsCampaignsProvider;
    this.busProvider = busProvider;
    this.networkSecurityResultsHelperProvider = networkSecurityResultsHelperProvider;
    this.networkSecurityAutoScanPromoHelperProvider = networkSecurityAutoScanPromoHelperProvider;
    this.networkSecurityVpnPromoHelperProvider = networkSecurityVpnPromoHelperProvider;
    this.scannerResultsHelperFactoryProvider = scannerResultsHelperFactoryProvider;
    this.virusScannerResultDaoProvider = virusScannerResultDaoProvider;
    this.wifiAutoscanControllerProvider = wifiAutoscanControllerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast is unchecked, so passing any other type throws ClassCastException.
    injectFields((BaseIgnoreListFragment) instance);
  }

  /**
   * Every provider is asked for its value once per call. If one throws, the fields after it are
   * left unset. Only analytics and the second tracker reference are deferred.
   */
  public void injectFields(BaseIgnoreListFragment member) {
    BaseFragmentMembersInjector.injectContext(member, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(member, trackerProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get and returns that
    // same instance afterwards, with locking so concurrent first calls still yield one instance.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(member, DoubleCheck.lazy(analyticsProvider));
    setActivityRouter(member, activityRouterProvider.get());
    setAmsCampaigns(member, amsCampaignsProvider.get());
    setBus(member, busProvider.get());
    setNetworkSecurityResultsHelper(member, networkSecurityResultsHelperProvider.get());
    setNetworkSecurityAutoScanPromoHelper(member, networkSecurityAutoScanPromoHelperProvider.get());
    setNetworkSecurityVpnPromoHelper(member, networkSecurityVpnPromoHelperProvider.get());
    setScannerResultsHelperFactory(member, scannerResultsHelperFactoryProvider.get());
    setVirusScannerResultDao(member, virusScannerResultDaoProvider.get());
    // Unlike the eager tracker passed to BaseFragmentMembersInjector above, this stores a Lazy.
    // mTracker is therefore resolved only when the fragment first calls get on it.
    setTracker(member, DoubleCheck.lazy(trackerProvider));
    setWifiAutoscanController(member, wifiAutoscanControllerProvider.get());
  }

  /**
   * Static so the subclass injectors can assign this inherited field without an instance of this
   * class.
   */
  public static void setActivityRouter(BaseIgnoreListFragment instance,
      ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void setAmsCampaigns(BaseIgnoreListFragment instance,
      CampaignEventListener mAmsCampaigns) {
    instance.mAmsCampaigns = mAmsCampaigns;
  }

  public static void setBus(BaseIgnoreListFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void setNetworkSecurityResultsHelper(BaseIgnoreListFragment instance,
      NetworkSecurityResultsHelper mNetworkSecurityResultsHelper) {
    instance.mNetworkSecurityResultsHelper = mNetworkSecurityResultsHelper;
  }

  public static void setNetworkSecurityAutoScanPromoHelper(BaseIgnoreListFragment instance,
      WifiAutoscanPromoHandler mNetworkSecurityAutoScanPromoHelper) {
    instance.mNetworkSecurityAutoScanPromoHelper = mNetworkSecurityAutoScanPromoHelper;
  }

  public static void setNetworkSecurityVpnPromoHelper(BaseIgnoreListFragment instance,
      VpnItemHelper mNetworkSecurityVpnPromoHelper) {
    instance.mNetworkSecurityVpnPromoHelper = mNetworkSecurityVpnPromoHelper;
  }

  public static void setScannerResultsHelperFactory(BaseIgnoreListFragment instance,
      ScanHelper mScannerResultsHelperFactory) {
    instance.mScannerResultsHelperFactory = mScannerResultsHelperFactory;
  }

  public static void setVirusScannerResultDao(BaseIgnoreListFragment instance,
      VirusScannerResultDao mVirusScannerResultDao) {
    instance.mVirusScannerResultDao = mVirusScannerResultDao;
  }

  public static void setTracker(BaseIgnoreListFragment instance, Lazy<Tracker> mTracker) {
    instance.mTracker = mTracker;
  }

  public static void setWifiAutoscanController(BaseIgnoreListFragment instance,
      AutoScanController mWifiAutoscanController) {
    instance.mWifiAutoscanController = mWifiAutoscanController;
  }
}
