/*
 * Builds NotificationCenterHolder objects from five providers. A new holder is made on every get()
 * call, since the factory caches nothing itself.
 */
package com.avast.android.mobilesecurity.notification;

import android.content.Context;

import com.obvivik.tablet.billing.Ffl2Manager;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCenterHolderFactory implements Factory<NotificationCenterHolder> {
  /**
   * Each provider matches one constructor argument of NotificationCenterHolder; they are read when
   * provideInstance runs, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Burger> burgerProvider;

  private final Provider<Ffl2Manager> appInfoProvider;

  private final Provider<ConsentStateProvider> gdprHelperProvider;

  public NotificationCenterHolderFactory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<Burger> burgerProvider,
      Provider<Ffl2Manager> appInfoProvider, Provider<ConsentStateProvider> gdprHelperProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.burgerProvider = burgerProvider;
    this.appInfoProvider = appInfoProvider;
    this.gdprHelperProvider = gdprHelperProvider;
  }

  @Override
  public NotificationCenterHolder get() {
    return provideInstance();
  }

  public NotificationCenterHolder provideInstance() {
    // Burger is wrapped in DoubleCheck.lazy, so it is created only when buildNotificationConfig
    // first calls burger.get(). The other four are resolved at once.
    return new NotificationCenterHolder(contextProvider.get(), trackerProvider.get(), DoubleCheck.lazy(burgerProvider), appInfoProvider.get(), gdprHelperProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static NotificationCenterHolderFactory create(Provider<Context> contextProvider, Provider<Tracker> trackerProvider, Provider<Burger> burgerProvider, Provider<Ffl2Manager> appInfoProvider, Provider<ConsentStateProvider> gdprHelperProvider) {
    return new NotificationCenterHolderFactory(contextProvider, trackerProvider, burgerProvider, appInfoProvider, gdprHelperProvider);
  }
}
