/*
 * Fills a ScannerIgnoreListFragment in three stages. First come the common fragment fields through
 * BaseFragmentMembersInjector. Next come the inherited BaseIgnoreListFragment fields through
 * BaseIgnoreListFragmentInjector's static setters. Last come the vulnerability-result and
 * ignored-result DAOs owned by this fragment. Any field added to the base fragment needs a
 * provider and a setter call here too, or it stays null in this subclass.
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
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ScannerIgnoreListFragmentInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  /**
   * Read twice: eagerly for the base fragment and as a Lazy for the inherited mTracker field.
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

  private Provider<VulnerabilityScannerResultDao> vulnerabilityScannerResultDaoProvider;

  /**
   * This is the scanner.db.dao IgnoredResultDao. It is a different type from the networksecurity
   * one with the same simple name used by the network security ignore-list injector.
   */
  private Provider<IgnoredResultDao> ignoredResultDaoProvider;

  public ScannerIgnoreListFragmentInjector(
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
      Provider<VulnerabilityScannerResultDao> vulnerabilityScannerResultDaoProvider,
      Provider<IgnoredResultDao> ignoredResultDaoProvider) {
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
    this.vulnerabilityScannerResultDaoProvider = vulnerabilityScannerResultDaoProvider;
    this.ignoredResultDaoProvider = ignoredResultDaoProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast is unchecked, so a different fragment type throws ClassCastException.
    injectFields((ScannerIgnoreListFragment) instance);
  }

  /**
   * Providers are queried one at a time in this order. If one throws, every field after it,
   * including this fragment's own DAOs, is left unset.
   */
  public void injectFields(ScannerIgnoreListFragment member) {
    BaseFragmentMembersInjector.injectContext(member, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(member, trackerProvider.get());
    // DoubleCheck.lazy postpones the FirebaseAnalytics lookup until the fragment first calls get,
    // then returns the cached instance.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(member, DoubleCheck.lazy(analyticsProvider));
    BaseIgnoreListFragmentInjector.setActivityRouter(member, activityRouterProvider.get());
    BaseIgnoreListFragmentInjector.setAmsCampaigns(member, amsCampaignsProvider.get());
    BaseIgnoreListFragmentInjector.setBus(member, busProvider.get());
    BaseIgnoreListFragmentInjector.setNetworkSecurityResultsHelper(member, networkSecurityResultsHelperProvider.get());
    BaseIgnoreListFragmentInjector.setNetworkSecurityAutoScanPromoHelper(member, networkSecurityAutoScanPromoHelperProvider.get());
    BaseIgnoreListFragmentInjector.setNetworkSecurityVpnPromoHelper(member, networkSecurityVpnPromoHelperProvider.get());
    BaseIgnoreListFragmentInjector.setScannerResultsHelperFactory(member, scannerResultsHelperFactoryProvider.get());
    BaseIgnoreListFragmentInjector.setVirusScannerResultDao(member, virusScannerResultDaoProvider.get());
    // Each injection builds a new Lazy around the same trackerProvider, so the caching applies per
    // fragment instance.
    BaseIgnoreListFragmentInjector.setTracker(member, DoubleCheck.lazy(trackerProvider));
    BaseIgnoreListFragmentInjector.setWifiAutoscanController(member, wifiAutoscanControllerProvider.get());
    // The fragment-specific DAOs are taken eagerly, after all inherited fields are in place.
    setVulnerabilityScannerResultDao(member, vulnerabilityScannerResultDaoProvider.get());
    setIgnoredResultDao(member, ignoredResultDaoProvider.get());
  }

  public static void setVulnerabilityScannerResultDao(ScannerIgnoreListFragment instance,
      VulnerabilityScannerResultDao mVulnerabilityScannerResultDao) {
    instance.mVulnerabilityScannerResultDao = mVulnerabilityScannerResultDao;
  }

  public static void setIgnoredResultDao(ScannerIgnoreListFragment instance,
      IgnoredResultDao mIgnoredResultDao) {
    instance.mIgnoredResultDao = mIgnoredResultDao;
  }
}
