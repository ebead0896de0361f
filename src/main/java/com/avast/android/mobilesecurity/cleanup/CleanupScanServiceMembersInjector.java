/*
 * Dagger members injector that fills CleanupScanService's fields from providers. injectMembers
 * delegates to injectFields. injectFields first sets the base-class kill switch and popup
 * preloader through their own injectors. It then assigns the six @Inject fields through static
 * setters that write the package-visible fields directly.
 */
package com.avast.android.mobilesecurity.cleanup;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.ForegroundTracker;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.feed.PopupPreloader;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.service.BaseServiceInjector;
import com.avast.android.mobilesecurity.service.feature.FeatureServiceInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CleanupScanServiceMembersInjector implements MembersInjector<CleanupScanService> {
  private Provider<KillSwitch> killSwitchProvider;
  private Provider<PopupPreloader> popupPreloaderProvider;
  private Provider<ForegroundTracker> foregroundTrackerProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<Feed> feedProvider;
  private Provider<FeedIdResolver> feedIdResolverProvider;
  private Provider<FeedResultsFlowFactory> feedResultsFlowFactoryProvider;
  private Provider<AppSettings> appSettingsProvider;

  public CleanupScanServiceMembersInjector(
      Provider<KillSwitch> killSwitchProvider,
      Provider<PopupPreloader> popupPreloaderProvider,
      Provider<ForegroundTracker> foregroundTrackerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Feed> feedProvider,
      Provider<FeedIdResolver> feedIdResolverProvider,
      Provider<FeedResultsFlowFactory> feedResultsFlowFactoryProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.killSwitchProvider = killSwitchProvider;
    this.popupPreloaderProvider = popupPreloaderProvider;
    this.foregroundTrackerProvider = foregroundTrackerProvider;
    this.eventBusProvider = eventBusProvider;
    this.feedProvider = feedProvider;
    this.feedIdResolverProvider = feedIdResolverProvider;
    this.feedResultsFlowFactoryProvider = feedResultsFlowFactoryProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public void injectMembers(CleanupScanService instance) {
    injectFields(instance);
  }

  public void injectFields(CleanupScanService instance) {
    // Each provider's get() is called once per injection, so an unscoped provider gives each
    // service instance its own object.
    BaseServiceInjector.injectKillSwitch(instance, killSwitchProvider.get());
    // DoubleCheck.lazy defers creating the preloader until its first get() and then returns the
    // same instance on every later call.
    FeatureServiceInjector.injectPopupPreloader(instance, DoubleCheck.lazy(popupPreloaderProvider));
    setAppLifecycle(instance, foregroundTrackerProvider.get());
    setBus(instance, eventBusProvider.get());
    setFeed(instance, feedProvider.get());
    setFeedIdResolver(instance, feedIdResolverProvider.get());
    setFeedResultsFlowFactory(instance, feedResultsFlowFactoryProvider.get());
    setSettings(instance, appSettingsProvider.get());
  }

  /**
   * These static setters assign the fields directly without reflection, which works only because
   * this class is in the same package as the service.
   */
  public static void setAppLifecycle(CleanupScanService instance, ForegroundTracker mAppLifecycle) {
    instance.mAppLifecycle = mAppLifecycle;
  }

  public static void setBus(CleanupScanService instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void setFeed(CleanupScanService instance, Feed mFeed) {
    instance.mFeed = mFeed;
  }

  public static void setFeedIdResolver(CleanupScanService instance, FeedIdResolver mFeedIdResolver) {
    instance.mFeedIdResolver = mFeedIdResolver;
  }

  public static void setFeedResultsFlowFactory(CleanupScanService instance,
      FeedResultsFlowFactory mFeedResultsFlowFactory) {
    instance.mFeedResultsFlowFactory = mFeedResultsFlowFactory;
  }

  public static void setSettings(CleanupScanService instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }
}
