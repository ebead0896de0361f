package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills a SettingsDeveloperFeedsFragment's injected fields. The base-fragment context, tracker and
 * lazy analytics go through BaseFragmentMembersInjector, then the router, Feed and
 * FeedResultsFlowFactory. Only the router is resolved eagerly; Feed and FeedResultsFlowFactory are
 * each wrapped with DoubleCheck.lazy and created on first use.
 */
public final class SettingsDeveloperFeedsFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<Feed> feedProvider;

  private Provider<FeedResultsFlowFactory> feedResultsFlowFactoryProvider;

  public SettingsDeveloperFeedsFragmentMembersInjector(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ActivityRouter> activityRouterProvider, Provider<Feed> feedProvider,
      Provider<FeedResultsFlowFactory> feedResultsFlowFactoryProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.feedProvider = feedProvider;
    this.feedResultsFlowFactoryProvider = feedResultsFlowFactoryProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for an instance of any other type.
    injectFields((SettingsDeveloperFeedsFragment) instance);
  }

  public void injectFields(SettingsDeveloperFeedsFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    injectActivityRouter(instance, activityRouterProvider.get());
    // Example: if the fragment never calls mFeed.get, feedProvider is never asked for a Feed; the
    // first get resolves one and later gets return that same object.
    injectFeed(instance, DoubleCheck.lazy(feedProvider));
    injectFeedResultsFlowFactory(instance, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
  }

  public static void injectActivityRouter(SettingsDeveloperFeedsFragment instance,
      ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  /**
   * Stores the Lazy wrapper, not a resolved Feed.
   */
  public static void injectFeed(SettingsDeveloperFeedsFragment instance, Lazy<Feed> feed) {
    instance.mFeed = feed;
  }

  public static void injectFeedResultsFlowFactory(SettingsDeveloperFeedsFragment instance,
      Lazy<FeedResultsFlowFactory> feedResultsFlowFactory) {
    // Like mFeed, this field holds a Lazy, so the factory is only built when the fragment first
    // calls get on it.
    instance.mFeedResultsFlowFactory = feedResultsFlowFactory;
  }
}
