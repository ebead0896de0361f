/*
 * Fills a SmartScannerService's dependency fields from a set of Providers. The generic
 * injectMembers entry point casts its argument and hands it to inject. inject first passes the
 * base service its KillSwitch, fetched at once. It then assigns every other dependency as a Lazy
 * wrapper, in a fixed order. The public static inject helpers each write one field on the service
 * directly, so they can also be called one at a time. None of them reads or checks the value it
 * stores.
 */
package com.avast.android.mobilesecurity.scanner;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.ForegroundTracker;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.campaign.CampaignEventListener;
import com.avast.android.mobilesecurity.feed.PopupPreloader;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.service.BaseServiceInjector;
import com.avast.android.notification.NotificationCenter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

public final class SmartScannerMembersInjector implements MembersInjector {
  /**
   * One Provider per dependency, read only inside inject. There KillSwitch is fetched at once, and
   * every other provider is only wrapped, so its get() is deferred.
   */
  private Provider<KillSwitch> killSwitch;

  private Provider<ActivityLogHelper> activityLogHelper;

  private Provider<ForegroundTracker> appLifecycle;

  private Provider<AppSettings> settings;

  private Provider<BurgerEventSink> burgerTracker;

  private Provider<EventBus> bus;

  private Provider<CampaignEventListener> amsCampaigns;

  private Provider<PopupPreloader> feedPopupLoader;

  private Provider<IgnoredResultDao> ignoredResultDao;

  private Provider<ScanTaskFactory> scannerTaskFactory;

  private Provider<NotificationCenter> notificationManager;

  private Provider<ThreadPoolExecutor> executor;

  private Provider<Tracker> tracker;

  private Provider<VirusScannerResultDao> virusScannerResultDao;

  private Provider<VulnerabilityScannerResultDao> vulnerabilityScannerDao;

  public SmartScannerMembersInjector(
      Provider<KillSwitch> killSwitch,
      Provider<ActivityLogHelper> activityLogHelper,
      Provider<ForegroundTracker> appLifecycle,
      Provider<AppSettings> settings,
      Provider<BurgerEventSink> burgerTracker,
      Provider<EventBus> bus,
      Provider<CampaignEventListener> amsCampaigns,
      Provider<PopupPreloader> feedPopupLoader,
      Provider<IgnoredResultDao> ignoredResultDao,
      Provider<ScanTaskFactory> scannerTaskFactory,
      Provider<NotificationCenter> notificationManager,
      Provider<ThreadPoolExecutor> executor,
      Provider<Tracker> tracker,
      Provider<VirusScannerResultDao> virusScannerResultDao,
      Provider<VulnerabilityScannerResultDao> vulnerabilityScannerDao) {
    this.killSwitch = killSwitch;
    this.activityLogHelper = activityLogHelper;
    this.appLifecycle = appLifecycle;
    this.settings = settings;
    this.burgerTracker = burgerTracker;
    this.bus = bus;
    this.amsCampaigns = amsCampaigns;
    this.feedPopupLoader = feedPopupLoader;
    this.ignoredResultDao = ignoredResultDao;
    this.scannerTaskFactory = scannerTaskFactory;
    this.notificationManager = notificationManager;
    this.executor = executor;
    this.tracker = tracker;
    this.virusScannerResultDao = virusScannerResultDao;
    this.vulnerabilityScannerDao = vulnerabilityScannerDao;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any object other than a SmartScannerService fails here with a ClassCastException before any
    // field is written.
    inject((SmartScannerService) instance);
  }

  public void inject(SmartScannerService instance) {
    // KillSwitch is the only dependency resolved eagerly: killSwitch.get() runs during injection,
    // so a provider failure shows up here rather than later inside the service.
    BaseServiceInjector.injectKillSwitch(instance, killSwitch.get());
    // DoubleCheck.lazy defers the provider call until the service first calls get() on the Lazy,
    // then caches that value. Each inject call builds fresh wrappers, so two service instances
    // share a cached value only if the provider itself returns a shared object.
    injectActivityLogHelper(instance, DoubleCheck.lazy(activityLogHelper));
    injectAppLifecycle(instance, DoubleCheck.lazy(appLifecycle));
    injectSettings(instance, DoubleCheck.lazy(settings));
    injectBurgerTracker(instance, DoubleCheck.lazy(burgerTracker));
    injectBus(instance, DoubleCheck.lazy(bus));
    injectAmsCampaigns(instance, DoubleCheck.lazy(amsCampaigns));
    injectFeedPopupLoader(instance, DoubleCheck.lazy(feedPopupLoader));
    injectIgnoredResultDao(instance, DoubleCheck.lazy(ignoredResultDao));
    injectScannerTaskFactory(instance, DoubleCheck.lazy(scannerTaskFactory));
    injectNotificationManager(instance, DoubleCheck.lazy(notificationManager));
    injectExecutor(instance, DoubleCheck.lazy(executor));
    injectTracker(instance, DoubleCheck.lazy(tracker));
    injectVirusScannerResultDao(instance, DoubleCheck.lazy(virusScannerResultDao));
    injectVulnerabilityScannerDao(instance, DoubleCheck.lazy(vulnerabilityScannerDao));
  }

  /**
   * Stores the Lazy as given, without calling it; every static inject method below follows the
   * same pattern, and a null argument is stored as null.
   */
  public static void injectActivityLogHelper(SmartScannerService instance,
      Lazy<ActivityLogHelper> activityLogHelper) {
    instance.mActivityLogHelper = activityLogHelper;
  }

  public static void injectAppLifecycle(SmartScannerService instance,
      Lazy<ForegroundTracker> appLifecycle) {
    instance.mAppLifecycle = appLifecycle;
  }

  public static void injectSettings(SmartScannerService instance, Lazy<AppSettings> settings) {
    instance.mSettings = settings;
  }

  public static void injectBurgerTracker(SmartScannerService instance,
      Lazy<BurgerEventSink> burgerTracker) {
    instance.mBurgerTracker = burgerTracker;
  }

  public static void injectBus(SmartScannerService instance, Lazy<EventBus> bus) {
    instance.mBus = bus;
  }

  public static void injectAmsCampaigns(SmartScannerService instance,
      Lazy<CampaignEventListener> amsCampaigns) {
    instance.mAmsCampaigns = amsCampaigns;
  }

  public static void injectFeedPopupLoader(SmartScannerService instance,
      Lazy<PopupPreloader> feedPopupLoader) {
    instance.mFeedPopupLoader = feedPopupLoader;
  }

  public static void injectIgnoredResultDao(SmartScannerService instance,
      Lazy<IgnoredResultDao> ignoredResultDao) {
    instance.mIgnoredResultDao = ignoredResultDao;
  }

  public static void injectScannerTaskFactory(SmartScannerService instance,
      Lazy<ScanTaskFactory> scannerTaskFactory) {
    instance.mScannerTaskFactory = scannerTaskFactory;
  }

  public static void injectNotificationManager(SmartScannerService instance,
      Lazy<NotificationCenter> notificationManager) {
    instance.mNotificationManager = notificationManager;
  }

  public static void injectExecutor(SmartScannerService instance,
      Lazy<ThreadPoolExecutor> executor) {
    instance.mExecutor = executor;
  }

  public static void injectTracker(SmartScannerService instance, Lazy<Tracker> tracker) {
    instance.mTracker = tracker;
  }

  public static void injectVirusScannerResultDao(SmartScannerService instance,
      Lazy<VirusScannerResultDao> virusScannerResultDao) {
    instance.mVirusScannerResultDao = virusScannerResultDao;
  }

  /**
   * The field name differs from the DAO type name; the assignment still targets
   * mVulnerabilityScannerDao.
   */
  public static void injectVulnerabilityScannerDao(SmartScannerService instance,
      Lazy<VulnerabilityScannerResultDao> vulnerabilityScannerDao) {
    instance.mVulnerabilityScannerDao = vulnerabilityScannerDao;
  }
}
