/*
 * Injects a ScheduledSmartScannerReceiver by assigning its fields from providers. The activity log
 * helper, settings, feed and feed id resolver are resolved immediately, while the feed results
 * flow factory is passed as a Lazy. Static setters write the package-visible fields directly, so
 * they can also be used one at a time.
 */
package com.avast.android.mobilesecurity.scanner;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ScheduledSmartScannerReceiverMembersInjector implements MembersInjector {
  private Provider<ActivityLogHelper> activityLogHelperProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<Feed> feedProvider;

  private Provider<FeedIdResolver> feedIdResolverProvider;

  private Provider<FeedResultsFlowFactory> feedResultsFlowFactoryProvider;

  public ScheduledSmartScannerReceiverMembersInjector(
      Provider<ActivityLogHelper> activityLogHelperProvider,
      Provider<AppSettings> settingsProvider,
      Provider<Feed> feedProvider,
      Provider<FeedIdResolver> feedIdResolverProvider,
      Provider<FeedResultsFlowFactory> feedResultsFlowFactoryProvider) {
    this.activityLogHelperProvider = activityLogHelperProvider;
    this.settingsProvider = settingsProvider;
    this.feedProvider = feedProvider;
    this.feedIdResolverProvider = feedIdResolverProvider;
    this.feedResultsFlowFactoryProvider = feedResultsFlowFactoryProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for any other type.
    injectFields((ScheduledSmartScannerReceiver) instance);
  }

  public void injectFields(ScheduledSmartScannerReceiver instance) {
    setActivityLogHelper(instance, activityLogHelperProvider.get());
    setSettings(instance, settingsProvider.get());
    setFeed(instance, feedProvider.get());
    setFeedIdResolver(instance, feedIdResolverProvider.get());
    // DoubleCheck.lazy defers the provider call until the receiver first calls get(), then returns
    // the same instance on later calls, so the factory is built only if it is used.
    setFeedResultsFlowFactory(instance, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
  }

  public static void setActivityLogHelper(ScheduledSmartScannerReceiver instance,
      ActivityLogHelper activityLogHelper) {
    instance.mActivityLogHelper = activityLogHelper;
  }

  public static void setSettings(ScheduledSmartScannerReceiver instance, AppSettings settings) {
    instance.mSettings = settings;
  }

  public static void setFeed(ScheduledSmartScannerReceiver instance, Feed feed) {
    instance.mFeed = feed;
  }

  public static void setFeedIdResolver(ScheduledSmartScannerReceiver instance,
      FeedIdResolver feedIdResolver) {
    instance.mFeedIdResolver = feedIdResolver;
  }

  public static void setFeedResultsFlowFactory(ScheduledSmartScannerReceiver instance,
      Lazy<FeedResultsFlowFactory> feedResultsFlowFactory) {
    instance.mFeedResultsFlowFactory = feedResultsFlowFactory;
  }
}
