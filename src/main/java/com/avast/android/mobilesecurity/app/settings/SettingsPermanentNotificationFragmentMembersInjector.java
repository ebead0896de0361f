/*
 * Fills a SettingsPermanentNotificationFragment from javax.inject providers. injectMembers casts
 * the untyped instance and calls injectFields, which sets the base-fragment fields through
 * BaseFragmentMembersInjector, then the fragment's bus and settings through static setters.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsPermanentNotificationFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> firebaseAnalytics;

  private Provider<EventBus> bus;

  private Provider<AppSettings> settings;

  public SettingsPermanentNotificationFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<EventBus> bus,
      Provider<AppSettings> settings) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.bus = bus;
    this.settings = settings;
  }

  @Override
  public void injectMembers(Object instance) {
    // A non-matching instance raises ClassCastException here.
    injectFields((SettingsPermanentNotificationFragment) instance);
  }

  public void injectFields(SettingsPermanentNotificationFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // Analytics alone is deferred; DoubleCheck.lazy calls its provider on first use and then
    // caches the result.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    setBus(instance, bus.get());
    // Settings is fetched after the bus, so a failing bus provider leaves mSettings unset.
    setSettings(instance, settings.get());
  }

  public static void setBus(SettingsPermanentNotificationFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void setSettings(SettingsPermanentNotificationFragment instance,
      AppSettings mSettings) {
    instance.mSettings = mSettings;
  }
}
