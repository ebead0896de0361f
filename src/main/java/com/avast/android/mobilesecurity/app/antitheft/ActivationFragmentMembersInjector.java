/*
 * Fills an ActivationFragment's injected fields from six providers. injectMembers casts its
 * argument and hands it to injectFields. That method first sets the base fragment fields (context,
 * tracker, lazy analytics) through BaseFragmentMembersInjector, then the router, account helper
 * and settings through the static setters. The setters write the fragment's fields directly, so
 * they can also be called on their own without the providers.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.antitheft.AntiTheftAccountStatus;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivationFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> analytics;

  private Provider<ActivityRouter> activityRouter;

  private Provider<AntiTheftAccountStatus> antiTheftAccountHelper;

  private Provider<AppSettings> settings;

  public ActivationFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> analytics,
      Provider<ActivityRouter> activityRouter,
      Provider<AntiTheftAccountStatus> antiTheftAccountHelper,
      Provider<AppSettings> settings) {
    this.context = context;
    this.tracker = tracker;
    this.analytics = analytics;
    this.activityRouter = activityRouter;
    this.antiTheftAccountHelper = antiTheftAccountHelper;
    this.settings = settings;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing anything other than an ActivationFragment throws ClassCastException here.
    injectFields((ActivationFragment) instance);
  }

  public void injectFields(ActivationFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // DoubleCheck.lazy wraps the provider so analytics is fetched on first use and then cached,
    // not during injection.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analytics));
    setActivityRouter(instance, activityRouter.get());
    setAntiTheftAccountHelper(instance, antiTheftAccountHelper.get());
    setSettings(instance, settings.get());
  }

  public static void setActivityRouter(ActivationFragment instance, ActivityRouter activityRouter) {
    instance.activityRouter = activityRouter;
  }

  public static void setAntiTheftAccountHelper(ActivationFragment instance,
      AntiTheftAccountStatus antiTheftAccountHelper) {
    instance.antiTheftAccountHelper = antiTheftAccountHelper;
  }

  public static void setSettings(ActivationFragment instance, AppSettings settings) {
    instance.settings = settings;
  }
}
