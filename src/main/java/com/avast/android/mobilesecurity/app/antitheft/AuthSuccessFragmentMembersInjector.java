/*
 * Injects an AuthSuccessFragment with the three base fragment dependencies via
 * BaseFragmentMembersInjector, then its ActivityRouter via setActivityRouter, which assigns
 * mActivityRouter directly.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AuthSuccessFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> analytics;

  private Provider<ActivityRouter> activityRouter;

  public AuthSuccessFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> analytics,
      Provider<ActivityRouter> activityRouter) {
    this.context = context;
    this.tracker = tracker;
    this.analytics = analytics;
    this.activityRouter = activityRouter;
  }

  @Override
  public void injectMembers(Object instance) {
    // An argument of the wrong type throws ClassCastException at this cast.
    injectFields((AuthSuccessFragment) instance);
  }

  public void injectFields(AuthSuccessFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // Analytics stays unresolved until first use, because DoubleCheck.lazy defers the provider's
    // result and then caches it. Context, tracker and router are fetched immediately.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analytics));
    setActivityRouter(instance, activityRouter.get());
  }

  public static void setActivityRouter(AuthSuccessFragment instance, ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }
}
