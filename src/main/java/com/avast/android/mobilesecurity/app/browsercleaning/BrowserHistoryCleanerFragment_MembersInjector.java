/*
 * Fills the injected fields of a BrowserHistoryCleanerFragment. The base-fragment context, tracker
 * and Lazy FirebaseAnalytics are set through BaseFragmentMembersInjector. Then the router, history
 * cleaner and Burger are resolved eagerly, and the feed, feed id resolver and results flow factory
 * are wrapped as Lazy. The Lazy values resolve only on their first get(), which the fragment does
 * in onViewCreated when no feed load has been requested yet.
 */
package com.avast.android.mobilesecurity.app.browsercleaning;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.burger.Burger;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BrowserHistoryCleanerFragment_MembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> firebaseAnalytics;

  private Provider<ActivityRouter> activityRouter;

  private Provider<BrowserHistoryCleaner> historyCleaner;

  private Provider<Feed> feed;

  private Provider<FeedIdResolver> feedIdResolver;

  private Provider<FeedResultsFlowFactory> feedResultsFlowFactory;

  private Provider<Burger> burger;

  public BrowserHistoryCleanerFragment_MembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<ActivityRouter> activityRouter,
      Provider<BrowserHistoryCleaner> historyCleaner,
      Provider<Feed> feed,
      Provider<FeedIdResolver> feedIdResolver,
      Provider<FeedResultsFlowFactory> feedResultsFlowFactory,
      Provider<Burger> burger) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.activityRouter = activityRouter;
    this.historyCleaner = historyCleaner;
    this.feed = feed;
    this.feedIdResolver = feedIdResolver;
    this.feedResultsFlowFactory = feedResultsFlowFactory;
    this.burger = burger;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any other fragment type.
    injectFragment((BrowserHistoryCleanerFragment) instance);
  }

  public void injectFragment(BrowserHistoryCleanerFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());

    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());

    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));

    injectActivityRouter(instance, activityRouter.get());

    // The fragment counts history from this object as soon as its view is created, so it is
    // resolved eagerly.
    injectHistoryCleaner(instance, historyCleaner.get());

    // Wrapped as Lazy so the Feed is not created unless the fragment actually loads it.
    injectFeed(instance, DoubleCheck.lazy(feed));

    injectFeedIdResolver(instance, DoubleCheck.lazy(feedIdResolver));

    injectFeedResultsFlowFactory(instance, DoubleCheck.lazy(feedResultsFlowFactory));

    injectBurger(instance, burger.get());
  }

  /**
   * The static setters assign the fragment's m-prefixed fields, which must therefore be visible in
   * this package.
   */
  public static void injectActivityRouter(BrowserHistoryCleanerFragment instance,
      ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void injectHistoryCleaner(BrowserHistoryCleanerFragment instance,
      BrowserHistoryCleaner mHistoryCleaner) {
    instance.mHistoryCleaner = mHistoryCleaner;
  }

  public static void injectFeed(BrowserHistoryCleanerFragment instance, Lazy<Feed> mFeed) {
    instance.mFeed = mFeed;
  }

  public static void injectFeedIdResolver(BrowserHistoryCleanerFragment instance,
      Lazy<FeedIdResolver> mFeedIdResolver) {
    instance.mFeedIdResolver = mFeedIdResolver;
  }

  public static void injectFeedResultsFlowFactory(BrowserHistoryCleanerFragment instance,
      Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory) {
    instance.mFeedResultsFlowFactory = mFeedResultsFlowFactory;
  }

  public static void injectBurger(BrowserHistoryCleanerFragment instance, Burger mBurger) {
    instance.mBurger = mBurger;
  }
}
