/*
 * Dagger factory for NoPinResetAccountNotificationFactory. It holds three providers and, on every
 * get(), pulls a context, notification center and AppSettings from them to construct a new
 * instance. Nothing is cached here, so any single-instance behaviour must come from the component
 * that uses this factory.
 */
package com.avast.android.mobilesecurity.pin.notification;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.notification.NotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoPinResetAccountNotificationFactory_Factory implements Factory<NoPinResetAccountNotificationFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationCenter> notificationManagerProvider;

  private final Provider<AppSettings> resetStateProvider;

  public NoPinResetAccountNotificationFactory_Factory(
      Provider<Context> contextProvider,
      Provider<NotificationCenter> notificationManagerProvider,
      Provider<AppSettings> resetStateProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resetStateProvider = resetStateProvider;
  }

  @Override
  public NoPinResetAccountNotificationFactory get() {
    return provideInstance();
  }

  public NoPinResetAccountNotificationFactory provideInstance() {
    return new NoPinResetAccountNotificationFactory(
        contextProvider.get(),
        notificationManagerProvider.get(),
        resetStateProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only stores the providers and calls none
   * of them.
   */
  public static NoPinResetAccountNotificationFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<NotificationCenter> notificationManagerProvider,
      Provider<AppSettings> resetStateProvider) {
    return new NoPinResetAccountNotificationFactory_Factory(
        contextProvider, notificationManagerProvider, resetStateProvider);
  }
}
