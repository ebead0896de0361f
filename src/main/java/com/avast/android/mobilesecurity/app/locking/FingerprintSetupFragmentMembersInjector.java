/*
 * Fills a FingerprintSetupFragment's dependencies: first the base fragment fields through
 * BaseFragmentMembersInjector, then its activity router. injectMembers only casts and delegates,
 * so another type throws ClassCastException.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FingerprintSetupFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  public FingerprintSetupFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ActivityRouter> activityRouterProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((FingerprintSetupFragment) instance);
  }

  public void injectFields(FingerprintSetupFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // FirebaseAnalytics is handed over as a Lazy, so no instance is obtained during injection.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    setActivityRouter(instance, activityRouterProvider.get());
  }

  /**
   * Direct field assignment; the field must stay visible to this package.
   */
  public static void setActivityRouter(FingerprintSetupFragment instance,
      ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }
}
