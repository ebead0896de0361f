package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills a SettingsDataUsageSetupFragment's injected fields. The base-fragment context, tracker and
 * lazy analytics go through BaseFragmentMembersInjector, then the router, the data-usage
 * notification factory and settings through the static setters below. Only analytics is deferred;
 * the rest are taken from their providers during injectFields.
 */
public final class SettingsDataUsageSetupFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<DataUsageNotificationFactory> dataUsageNotificationFactoryProvider;

  private Provider<AppSettings> settingsProvider;

  public SettingsDataUsageSetupFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<DataUsageNotificationFactory> dataUsageNotificationFactoryProvider,
      Provider<AppSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.dataUsageNotificationFactoryProvider = dataUsageNotificationFactoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for an instance of any other type.
    injectFields((SettingsDataUsageSetupFragment) instance);
  }

  public void injectFields(SettingsDataUsageSetupFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // Analytics is resolved on the fragment's first get and cached, not here.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    injectActivityRouter(instance, activityRouterProvider.get());
    // The router, notification factory and settings are fetched eagerly, in this order.
    injectDataUsageNotificationFactory(instance, dataUsageNotificationFactoryProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectActivityRouter(SettingsDataUsageSetupFragment instance,
      ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  /**
   * Only assigns the field; it can be called on its own to set a single dependency.
   */
  public static void injectDataUsageNotificationFactory(SettingsDataUsageSetupFragment instance,
      DataUsageNotificationFactory dataUsageNotificationFactory) {
    instance.mDataUsageNotificationFactory = dataUsageNotificationFactory;
  }

  public static void injectSettings(SettingsDataUsageSetupFragment instance, AppSettings settings) {
    instance.mSettings = settings;
  }
}
