/*
 * Fills a ClipboardCleanerFragment's injected fields from Dagger providers. injectMembers first
 * sets the base fragment's context, tracker and lazy FirebaseAnalytics through
 * BaseFragmentMembersInjector. It then sets the fragment's own router, Burger and three lazy feed
 * dependencies through the static inject methods below.
 */
package com.avast.android.mobilesecurity.app.clipboardcleaner;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.burger.Burger;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ClipboardCleanerFragment_MembersInjector implements MembersInjector<ClipboardCleanerFragment> {
  private Provider<Context> contextProvider;
  private Provider<Tracker> settingsProvider;
  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;
  private Provider<Burger> burgerProvider;
  private Provider<Feed> feedProvider;
  private Provider<FeedIdResolver> feedIdResolverProvider;
  private Provider<FeedResultsFlowFactory> feedResultsFlowFactoryProvider;

  public ClipboardCleanerFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> settingsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<Burger> burgerProvider,
      Provider<Feed> feedProvider,
      Provider<FeedIdResolver> feedIdResolverProvider,
      Provider<FeedResultsFlowFactory> feedResultsFlowFactoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.burgerProvider = burgerProvider;
    this.feedProvider = feedProvider;
    this.feedIdResolverProvider = feedIdResolverProvider;
    this.feedResultsFlowFactoryProvider = feedResultsFlowFactoryProvider;
  }

  @Override
  public void injectMembers(ClipboardCleanerFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, settingsProvider.get());
    // DoubleCheck.lazy wraps a provider so the value is created on the first get() and the same
    // instance is returned afterwards. The feed objects are therefore not built until the fragment
    // first calls get() on them in onViewCreated.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));

    // ActivityRouter and Burger are fetched eagerly, with one get() for each injection.
    injectActivityRouter(instance, activityRouterProvider.get());
    injectBurger(instance, burgerProvider.get());
    injectFeed(instance, DoubleCheck.lazy(feedProvider));
    injectFeedIdResolver(instance, DoubleCheck.lazy(feedIdResolverProvider));
    injectFeedResultsFlowFactory(instance, DoubleCheck.lazy(feedResultsFlowFactoryProvider));
  }

  /**
   * These static setters write the fragment's fields directly, which is why those fields are
   * package-private rather than private.
   */
  public static void injectActivityRouter(ClipboardCleanerFragment instance, ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void injectBurger(ClipboardCleanerFragment instance, Burger mBurger) {
    instance.mBurger = mBurger;
  }

  public static void injectFeed(ClipboardCleanerFragment instance, Lazy<Feed> mFeed) {
    instance.mFeed = mFeed;
  }

  public static void injectFeedIdResolver(ClipboardCleanerFragment instance, Lazy<FeedIdResolver> mFeedIdResolver) {
    instance.mFeedIdResolver = mFeedIdResolver;
  }

  public static void injectFeedResultsFlowFactory(ClipboardCleanerFragment instance, Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory) {
    instance.mFeedResultsFlowFactory = mFeedResultsFlowFactory;
  }
}
