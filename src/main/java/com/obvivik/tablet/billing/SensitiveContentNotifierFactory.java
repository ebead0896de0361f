/*
 * Dependency-injection factory that builds a SensitiveContentNotifier from five providers. It
 * stores the providers, and each get call pulls a value from every provider. These values are
 * passed to the constructor in its parameter order: context, settings, bus, notification center,
 * VPN flag.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.notification.NotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensitiveContentNotifierFactory implements Factory<SensitiveContentNotifier> {
  private final Provider<Context> contextProvider;
  private final Provider<AppSettings> settingsProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<NotificationCenter> notificationManagerProvider;
  private final Provider<Boolean> vpnEnabledProvider;

  @Override
  public SensitiveContentNotifier get() {
    // No caching happens here; each call yields a new notifier built from fresh provider values.
    return newInstance();
}
  public SensitiveContentNotifierFactory(Provider<Context> contextProvider, Provider<AppSettings> settingsProvider, Provider<EventBus> busProvider, Provider<NotificationCenter> notificationManagerProvider, Provider<Boolean> vpnEnabledProvider)  {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.busProvider = busProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.vpnEnabledProvider = vpnEnabledProvider;
}

  public SensitiveContentNotifier newInstance() {
    return new SensitiveContentNotifier(contextProvider.get(), settingsProvider.get(), busProvider.get(), notificationManagerProvider.get(), vpnEnabledProvider.get());
  }

  /**
   * Static creator that forwards the same providers to the constructor, in the same order.
   */
  public static SensitiveContentNotifierFactory create(Provider<Context> contextProvider, Provider<AppSettings> settingsProvider, Provider<EventBus> busProvider, Provider<NotificationCenter> notificationManagerProvider, Provider<Boolean> vpnEnabledProvider) {
    return new SensitiveContentNotifierFactory(contextProvider, settingsProvider, busProvider, notificationManagerProvider, vpnEnabledProvider);
  }
}
