/*
 * Dagger factory for PhoneRepInitializer. The application Context is taken from its provider at
 * get() time. The blacklist, Burger, event bus and config provider are each wrapped with
 * DoubleCheck.lazy. Each is therefore created only on first use, and that same instance is
 * returned afterwards. Building the initializer thus resolves none of those graphs until
 * initIfNeeded or refresh asks for them.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.obvivik.tablet.billing.EventBus;
import com.avast.android.burger.Burger;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneRepInitializerFactory implements Factory<PhoneRepInitializer> {
  private final Provider<Context> contextProvider;

  private final Provider<CallFilterBlacklist> callBlockerProvider;

  private final Provider<Burger> burgerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CallFilterConfigProvider> configProvider;

  public PhoneRepInitializerFactory(
      Provider<Context> contextProvider,
      Provider<CallFilterBlacklist> callBlockerProvider,
      Provider<Burger> burgerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CallFilterConfigProvider> configProvider) {
    this.contextProvider = contextProvider;
    this.callBlockerProvider = callBlockerProvider;
    this.burgerProvider = burgerProvider;
    this.eventBusProvider = eventBusProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PhoneRepInitializer get() {
    // The argument order follows the PhoneRepInitializer constructor.
    return new PhoneRepInitializer(contextProvider.get(), DoubleCheck.lazy(callBlockerProvider), DoubleCheck.lazy(burgerProvider), DoubleCheck.lazy(eventBusProvider), DoubleCheck.lazy(configProvider));
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static PhoneRepInitializerFactory create(
      Provider<Context> contextProvider,
      Provider<CallFilterBlacklist> callBlockerProvider,
      Provider<Burger> burgerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CallFilterConfigProvider> configProvider) {
    return new PhoneRepInitializerFactory(contextProvider, callBlockerProvider, burgerProvider, eventBusProvider, configProvider);
  }
}
