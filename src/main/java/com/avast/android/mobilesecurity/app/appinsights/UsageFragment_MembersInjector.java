/*
 * Fills a UsageFragment's injected fields. The base-fragment context, tracker and a Lazy
 * FirebaseAnalytics are set through BaseFragmentMembersInjector. Then the fragment's own
 * ActivityRouter, a Lazy AppInfoController and an eager FirebaseAnalytics are set through the
 * static setters. injectMembers is the untyped entry point and simply casts and delegates.
 */
package com.avast.android.mobilesecurity.app.appinsights;

import android.content.Context;

import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UsageFragment_MembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> firebaseAnalytics;

  private Provider<ActivityRouter> activityRouter;

  private Provider<AppInfoController> appInfoController;

  public UsageFragment_MembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<ActivityRouter> activityRouter,
      Provider<AppInfoController> appInfoController) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.activityRouter = activityRouter;
    this.appInfoController = appInfoController;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing any other type throws ClassCastException.
    injectFragment((UsageFragment) instance);
  }

  public void injectFragment(UsageFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());

    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());

    // Each call to DoubleCheck.lazy makes a new Lazy, so the cached value is per injected
    // fragment, not shared between fragments.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));

    injectActivityRouter(instance, activityRouter.get());

    // AppInfoController stays unresolved until the fragment first calls get() on the Lazy.
    injectAppInfoController(instance, DoubleCheck.lazy(appInfoController));

    // The firebaseAnalytics provider is read a second time, eagerly, for the subclass field.
    injectFirebaseAnalytics(instance, firebaseAnalytics.get());
  }

  /**
   * Plain field assignment; null is stored as given.
   */
  public static void injectActivityRouter(UsageFragment instance, ActivityRouter activityRouter) {
    instance.activityRouter = activityRouter;
  }

  public static void injectAppInfoController(UsageFragment instance,
      Lazy<AppInfoController> appInfoController) {
    instance.appInfoController = appInfoController;
  }

  public static void injectFirebaseAnalytics(UsageFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
