/*
 * Fills the injected fields of an AppInsightsFragment from Dagger providers. injectMembers casts
 * the untyped instance and hands it to injectFields. injectFields first sets the base-fragment
 * context, tracker and analytics through BaseFragmentMembersInjector, then sets the fragment's own
 * fields through the static setters below. Each provider is either read at once with get() or
 * wrapped by DoubleCheck.lazy, which gives the fragment a Lazy that resolves on its first use. The
 * firebaseAnalytics provider feeds two fields: a Lazy on the base fragment and an eager instance
 * on this fragment.
 */
package com.avast.android.mobilesecurity.app.appinsights;

import android.content.Context;

import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AppInsightsFragment_MembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> firebaseAnalytics;

  private Provider<AppInfoController> appInfoController;

  private Provider<AppInsightsNotification> appInsightsNotificationFactory;

  private Provider<AppSettings> settings;

  private Provider<PermissionsMonitor> systemPermissionListenerManager;

  public AppInsightsFragment_MembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<AppInfoController> appInfoController,
      Provider<AppInsightsNotification> appInsightsNotificationFactory,
      Provider<AppSettings> settings,
      Provider<PermissionsMonitor> systemPermissionListenerManager) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.appInfoController = appInfoController;
    this.appInsightsNotificationFactory = appInsightsNotificationFactory;
    this.settings = settings;
    this.systemPermissionListenerManager = systemPermissionListenerManager;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException when the object passed in is not an AppInsightsFragment.
    injectFields((AppInsightsFragment) instance);
  }

  public void injectFields(AppInsightsFragment instance) {
    // The base-fragment fields are set before the subclass fields, so the whole instance is filled
    // in one pass.
    BaseFragmentMembersInjector.injectContext(instance, context.get());

    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());

    // DoubleCheck.lazy resolves the provider on the first get() and returns that same instance on
    // every later get() of this Lazy.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));

    injectAppInfoController(instance, DoubleCheck.lazy(appInfoController));

    injectAppInsightsNotificationFactory(instance, appInsightsNotificationFactory.get());

    // The same provider is resolved eagerly here, so the fragment holds both a Lazy and a direct
    // FirebaseAnalytics reference.
    injectFirebaseAnalytics(instance, firebaseAnalytics.get());

    injectSettings(instance, settings.get());

    injectSystemPermissionListenerManager(instance, DoubleCheck.lazy(systemPermissionListenerManager));
  }

  /**
   * Each static setter writes one field of the fragment directly, so these fields cannot be
   * private, and the setters can be called without an injector instance.
   */
  public static void injectAppInfoController(AppInsightsFragment instance,
      Lazy<AppInfoController> appInfoController) {
    instance.appInfoController = appInfoController;
  }

  public static void injectAppInsightsNotificationFactory(AppInsightsFragment instance,
      AppInsightsNotification appInsightsNotificationFactory) {
    instance.appInsightsNotificationFactory = appInsightsNotificationFactory;
  }

  public static void injectFirebaseAnalytics(AppInsightsFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectSettings(AppInsightsFragment instance, AppSettings settings) {
    instance.settings = settings;
  }

  public static void injectSystemPermissionListenerManager(AppInsightsFragment instance,
      Lazy<PermissionsMonitor> systemPermissionListenerManager) {
    instance.systemPermissionListenerManager = systemPermissionListenerManager;
  }
}
