/*
 * Injects an EmailLoginFragment. The base fragment fields are set first through
 * BaseFragmentMembersInjector, then its router and BurgerEventSink through two static setters. The
 * setters assign mActivityRouter and mBurgerTracker directly and can be used without the
 * providers.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class EmailLoginFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> analytics;

  private Provider<ActivityRouter> activityRouter;

  private Provider<BurgerEventSink> burgerTracker;

  public EmailLoginFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> analytics,
      Provider<ActivityRouter> activityRouter,
      Provider<BurgerEventSink> burgerTracker) {
    this.context = context;
    this.tracker = tracker;
    this.analytics = analytics;
    this.activityRouter = activityRouter;
    this.burgerTracker = burgerTracker;
  }

  @Override
  public void injectMembers(Object instance) {
    // The raw MembersInjector type accepts Object, so this cast throws ClassCastException for any
    // other fragment type.
    injectFields((EmailLoginFragment) instance);
  }

  public void injectFields(EmailLoginFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // Analytics is deferred via DoubleCheck.lazy and cached after the first access. The router and
    // event sink are resolved immediately below.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analytics));
    setActivityRouter(instance, activityRouter.get());
    setBurgerTracker(instance, burgerTracker.get());
  }

  public static void setActivityRouter(EmailLoginFragment instance, ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  public static void setBurgerTracker(EmailLoginFragment instance, BurgerEventSink burgerTracker) {
    instance.mBurgerTracker = burgerTracker;
  }
}
