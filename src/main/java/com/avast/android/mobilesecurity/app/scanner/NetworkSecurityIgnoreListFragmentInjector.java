/*
 * Fills a NetworkSecurityIgnoreListFragment in three stages. First come the common fragment fields
 * through BaseFragmentMembersInjector. Next come the inherited BaseIgnoreListFragment fields
 * through BaseIgnoreListFragmentInjector's static setters. Last come the fragment's own result
 * DAO, ignored-result DAO and engine component holder. Because the inherited fields are assigned
 * through the base setters, a new field on the base fragment needs a provider and a setter call
 * here as well as in the base injector.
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
import com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NetworkSecurityIgnoreListFragmentInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  /**
   * Used twice: an eager Tracker for the base fragment and a Lazy for mTracker.
   */
  private Provider<Tracker> trackerProvider;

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

  private Provider<NetworkSecurityResultDao> networkSecurityResultDaoProvider;

  /**
   * This IgnoredResultDao is the networksecurity.db.dao type. It is a different type from the
   * scanner IgnoredResultDao with the same simple name that ScannerIgnoreListFragmentInjector
   * uses.
   */
  private Provider<IgnoredResultDao> networkSecurityIgnoredResultDaoProvider;

  private Provider<NetworkSecurityEngineComponentHolder> networkSecurityEngineComponentHolderProvider;

  public NetworkSecurityIgnoreListFragmentInjector(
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
      Provider<AutoScanController> wifiAutoscanControllerProvider,
      Provider<NetworkSecurityResultDao> networkSecurityResultDaoProvider,
      Provider<IgnoredResultDao> networkSecurityIgnoredResultDaoProvider,
      Provider<NetworkSecurityEngineComponentHolder> networkSecurityEngineComponentHolderProvider) {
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
    this.networkSecurityResultDaoProvider = networkSecurityResultDaoProvider;
    this.networkSecurityIgnoredResultDaoProvider = networkSecurityIgnoredResultDaoProvider;
    this.networkSecurityEngineComponentHolderProvider = networkSecurityEngineComponentHolderProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast is unchecked, so an argument of any other type throws ClassCastException.
    injectFields((NetworkSecurityIgnoreListFragment) instance);
  }

  /**
   * Each provider is queried once per injection. If a provider throws, the fields in the later
   * stages stay unset.
   */
  public void injectFields(NetworkSecurityIgnoreListFragment member) {
    BaseFragmentMembersInjector.injectContext(member, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(member, trackerProvider.get());
    // DoubleCheck.lazy defers the FirebaseAnalytics lookup until the fragment first calls get, and
    // caches the result.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(member, DoubleCheck.lazy(analyticsProvider));
    BaseIgnoreListFragmentInjector.setActivityRouter(member, activityRouterProvider.get());
    BaseIgnoreListFragmentInjector.setAmsCampaigns(member, amsCampaignsProvider.get());
    BaseIgnoreListFragmentInjector.setBus(member, busProvider.get());
    BaseIgnoreListFragmentInjector.setNetworkSecurityResultsHelper(member, networkSecurityResultsHelperProvider.get());
    BaseIgnoreListFragmentInjector.setNetworkSecurityAutoScanPromoHelper(member, networkSecurityAutoScanPromoHelperProvider.get());
    BaseIgnoreListFragmentInjector.setNetworkSecurityVpnPromoHelper(member, networkSecurityVpnPromoHelperProvider.get());
    BaseIgnoreListFragmentInjector.setScannerResultsHelperFactory(member, scannerResultsHelperFactoryProvider.get());
    BaseIgnoreListFragmentInjector.setVirusScannerResultDao(member, virusScannerResultDaoProvider.get());
    // The same trackerProvider as the eager injection above, wrapped so mTracker is created only
    // on first use.
    BaseIgnoreListFragmentInjector.setTracker(member, DoubleCheck.lazy(trackerProvider));
    BaseIgnoreListFragmentInjector.setWifiAutoscanController(member, wifiAutoscanControllerProvider.get());
    // The fragment's own dependencies are resolved eagerly, after every inherited field has been
    // set.
    setNetworkSecurityResultDao(member, networkSecurityResultDaoProvider.get());
    setNetworkSecurityIgnoredResultDao(member, networkSecurityIgnoredResultDaoProvider.get());
    setNetworkSecurityEngineComponentHolder(member, networkSecurityEngineComponentHolderProvider.get());
  }

  public static void setNetworkSecurityResultDao(NetworkSecurityIgnoreListFragment instance,
      NetworkSecurityResultDao mNetworkSecurityResultDao) {
    instance.mNetworkSecurityResultDao = mNetworkSecurityResultDao;
  }

  public static void setNetworkSecurityIgnoredResultDao(NetworkSecurityIgnoreListFragment instance,
      IgnoredResultDao mNetworkSecurityIgnoredResultDao) {
    instance.mNetworkSecurityIgnoredResultDao = mNetworkSecurityIgnoredResultDao;
  }

  public static void setNetworkSecurityEngineComponentHolder(
      NetworkSecurityIgnoreListFragment instance,
      NetworkSecurityEngineComponentHolder mNetworkSecurityEngineComponentHolder) {
    instance.mNetworkSecurityEngineComponentHolder = mNetworkSecurityEngineComponentHolder;
  }
}
