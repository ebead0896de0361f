package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills a SettingsDataUsageAlertsFragment's injected fields. The base-fragment context, tracker
 * and lazy analytics go through BaseFragmentMembersInjector, then the router, event bus,
 * data-usage notification factory and settings through the static setters. All but analytics are
 * resolved from their providers at injection time.
 */
public final class SettingsDataUsageAlertsFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<EventBus> busProvider;

  private Provider<DataUsageNotificationFactory> notificationFactoryProvider;

  private Provider<AppSettings> settingsProvider;

  public SettingsDataUsageAlertsFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<EventBus> busProvider,
      Provider<DataUsageNotificationFactory> notificationFactoryProvider,
      Provider<AppSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.busProvider = busProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for an instance of any other type.
    injectFields((SettingsDataUsageAlertsFragment) instance);
  }

  public void injectFields(SettingsDataUsageAlertsFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // Analytics is wrapped with DoubleCheck.lazy, so it is created on the first get and reused
    // afterwards.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    injectActivityRouter(instance, activityRouterProvider.get());
    // The bus is assigned directly to mBus, so whatever the fragment posts or subscribes to goes
    // through this instance.
    injectBus(instance, busProvider.get());
    injectNotificationFactory(instance, notificationFactoryProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectActivityRouter(SettingsDataUsageAlertsFragment instance,
      ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  /**
   * Static, so one field can be assigned without running the whole injectFields sequence.
   */
  public static void injectBus(SettingsDataUsageAlertsFragment instance, EventBus bus) {
    instance.mBus = bus;
  }

  public static void injectNotificationFactory(SettingsDataUsageAlertsFragment instance,
      DataUsageNotificationFactory notificationFactory) {
    // The notification factory is stored eagerly; it was already resolved from its provider in
    // injectFields.
    instance.mNotificationFactory = notificationFactory;
  }

  public static void injectSettings(SettingsDataUsageAlertsFragment instance, AppSettings settings) {
    instance.mSettings = settings;
  }
}
