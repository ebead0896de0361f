/*
 * Dagger members injector for AccountDisconnectedFragment. injectFields sets the base fragment's
 * fields (context, tracker and lazily created analytics) through BaseFragmentMembersInjector. It
 * then sets the fragment's own activity router and event sink, both resolved eagerly.
 * injectMembers casts the object to that fragment type first, so any other type throws
 * ClassCastException.
 */
package com.avast.android.mobilesecurity.app.account;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AccountDisconnectedFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<BurgerEventSink> burgerTrackerProvider;

  public AccountDisconnectedFragmentMembersInjector(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<BurgerEventSink> burgerTrackerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.burgerTrackerProvider = burgerTrackerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((AccountDisconnectedFragment) instance);
  }

  public void injectFields(AccountDisconnectedFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    // get() runs during injection, so the router and event sink exist before the fragment uses
    // them. Analytics, by contrast, is only created on its first Lazy.get().
    setActivityRouter(instance, activityRouterProvider.get());
    setBurgerTracker(instance, burgerTrackerProvider.get());
  }

  /**
   * Assigns the field directly with no null check, which requires mActivityRouter to be visible
   * from this package.
   */
  public static void setActivityRouter(AccountDisconnectedFragment instance,
      ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void setBurgerTracker(AccountDisconnectedFragment instance,
      BurgerEventSink mBurgerTracker) {
    instance.mBurgerTracker = mBurgerTracker;
  }
}
