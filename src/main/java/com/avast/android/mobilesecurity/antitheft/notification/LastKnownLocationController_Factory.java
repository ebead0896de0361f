/*
 * Dagger factory that creates LastKnownLocationController from seven providers. It holds the
 * providers rather than their values, so each get() reads every dependency afresh and builds a new
 * controller. This class keeps no instance between calls. The constructor and the static create
 * method do the same thing, and the provider parameters follow the order of the controller
 * constructor.
 */
package com.avast.android.mobilesecurity.antitheft.notification;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DeviceStateEvents;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.notification.NotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastKnownLocationController_Factory implements Factory<LastKnownLocationController> {
  private final Provider<Context> contextProvider;

  private final Provider<LicenseStatus> subscriptionProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<DeviceStateEvents> eventBusProvider;

  private final Provider<NotificationCenter> notifierProvider;

  private final Provider<PurchaseLauncher> notificationFactoryProvider;

  private final Provider<LastKnownLocationNotificationBuilder> notificationBuilderProvider;

  /**
   * Providers are stored as given; none of them is called until get().
   */
  public LastKnownLocationController_Factory(
      Provider<Context> contextProvider,
      Provider<LicenseStatus> subscriptionProvider,
      Provider<AppSettings> settingsProvider,
      Provider<DeviceStateEvents> eventBusProvider,
      Provider<NotificationCenter> notifierProvider,
      Provider<PurchaseLauncher> notificationFactoryProvider,
      Provider<LastKnownLocationNotificationBuilder> notificationBuilderProvider) {
    this.contextProvider = contextProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.settingsProvider = settingsProvider;
    this.eventBusProvider = eventBusProvider;
    this.notifierProvider = notifierProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public LastKnownLocationController get() {
    // Each provider's get() runs in argument order: context, subscription, settings, event bus,
    // notifier, purchase launcher, notification builder. The new controller's constructor only
    // stores these and creates its two listeners; nothing is registered until startMonitoring is
    // called.
    return new LastKnownLocationController(
      contextProvider.get(), 
      subscriptionProvider.get(), 
      settingsProvider.get(), 
      eventBusProvider.get(), 
      notifierProvider.get(), 
      notificationFactoryProvider.get(), 
      notificationBuilderProvider.get());
  }

  /**
   * Static shortcut for the constructor, for code that wires factories without calling new.
   */
  public static LastKnownLocationController_Factory create(
      Provider<Context> contextProvider,
      Provider<LicenseStatus> subscriptionProvider,
      Provider<AppSettings> settingsProvider,
      Provider<DeviceStateEvents> eventBusProvider,
      Provider<NotificationCenter> notifierProvider,
      Provider<PurchaseLauncher> notificationFactoryProvider,
      Provider<LastKnownLocationNotificationBuilder> notificationBuilderProvider) {
    // Arguments pass straight through in the same order, so changing the controller's dependencies
    // means changing this method, the constructor and get() together.
    return new LastKnownLocationController_Factory(contextProvider, subscriptionProvider, settingsProvider, eventBusProvider, notifierProvider, notificationFactoryProvider, notificationBuilderProvider);
  }
}
