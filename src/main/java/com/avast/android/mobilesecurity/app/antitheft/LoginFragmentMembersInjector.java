/*
 * Injects a LoginFragment with the base fragment dependencies, then its router, settings, its own
 * tracker field and a BurgerEventSink. injectMembers is the generic entry point: it casts to
 * LoginFragment before delegating to injectFields. The static setters write the m-prefixed fields
 * directly.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LoginFragmentMembersInjector implements
    MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> analytics;

  private Provider<ActivityRouter> activityRouter;

  private Provider<AppSettings> settings;

  private Provider<BurgerEventSink> burgerTracker;

  public LoginFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> analytics,
      Provider<ActivityRouter> activityRouter,
      Provider<AppSettings> settings,
      Provider<BurgerEventSink> burgerTracker) {
    this.context = context;
    this.tracker = tracker;
    this.analytics = analytics;
    this.activityRouter = activityRouter;
    this.settings = settings;
    this.burgerTracker = burgerTracker;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails here with ClassCastException.
    injectFields((LoginFragment) instance);
  }

  public void injectFields(LoginFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // DoubleCheck.lazy defers obtaining analytics until first use and then keeps that instance.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analytics));
    setActivityRouter(instance, activityRouter.get());
    setSettings(instance, settings.get());
    // Tracker is requested twice, once for the base field and once for mTracker. If the provider
    // is unscoped, the two fields may hold different instances.
    setTracker(instance, tracker.get());
    setBurgerTracker(instance, burgerTracker.get());
  }

  public static void setActivityRouter(LoginFragment instance, ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  public static void setSettings(LoginFragment instance, AppSettings settings) {
    instance.mSettings = settings;
  }

  public static void setTracker(LoginFragment instance, Tracker tracker) {
    instance.mTracker = tracker;
  }

  public static void setBurgerTracker(LoginFragment instance, BurgerEventSink burgerTracker) {
    instance.mBurgerTracker = burgerTracker;
  }
}
