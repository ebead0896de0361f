/*
 * Dagger factory that builds a new CleanupObservables on every get(). The context and settings are
 * fetched from their providers immediately. The event bus provider is wrapped with
 * DoubleCheck.lazy, so the bus is resolved on first use and cached for that instance.
 */
package com.avast.android.mobilesecurity.cleanup.rx;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanupObservablesFactory implements Factory<CleanupObservables> {
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AppSettings> settingsProvider;

  public CleanupObservablesFactory(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider, Provider<AppSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CleanupObservables get() {
    return provideInstance();
  }

  public CleanupObservables provideInstance() {
    // Each call creates its own Lazy wrapper, so separate CleanupObservables instances never share
    // one cached bus reference holder.
    return new CleanupObservables(contextProvider.get(), DoubleCheck.lazy(eventBusProvider), settingsProvider.get());
  }

  public static CleanupObservablesFactory create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider, Provider<AppSettings> settingsProvider) {
    return new CleanupObservablesFactory(contextProvider, eventBusProvider, settingsProvider);
  }
}
