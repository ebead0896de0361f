/*
 * Injects a LoginTypeFragment with the base fragment dependencies via BaseFragmentMembersInjector,
 * then an ActivityRouter, which the static setter writes straight to mActivityRouter.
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

public final class LoginTypeFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> analytics;

  private Provider<ActivityRouter> activityRouter;

  public LoginTypeFragmentMembersInjector(Provider<Context> context, Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> analytics, Provider<ActivityRouter> activityRouter) {
    this.context = context;
    this.tracker = tracker;
    this.analytics = analytics;
    this.activityRouter = activityRouter;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if the argument is not a LoginTypeFragment.
    injectFields((LoginTypeFragment) instance);
  }

  public void injectFields(LoginTypeFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // Analytics is wrapped by DoubleCheck.lazy, so its provider runs only on first access.
    // Context, tracker and router are fetched during this call.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analytics));
    setActivityRouter(instance, activityRouter.get());
  }

  public static void setActivityRouter(LoginTypeFragment instance, ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }
}
