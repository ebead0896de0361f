/*
 * Creates EulaAcceptanceManager instances for the injection graph from two providers. The event
 * bus and the settings are resolved only when an instance is requested, not when the factory is
 * built.
 */
package com.avast.android.mobilesecurity.eula;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EulaAcceptanceManager_Factory implements Factory<EulaAcceptanceManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppSettings> settingsProviderProvider;

  public EulaAcceptanceManager_Factory(Provider<EventBus> eventBusProvider,
      Provider<AppSettings> settingsProviderProvider) {
    this.eventBusProvider = eventBusProvider;
    this.settingsProviderProvider = settingsProviderProvider;
  }

  @Override
  public EulaAcceptanceManager get() {
    // Builds a new manager on every call, so any single-instance behaviour must come from the
    // component that uses this factory.
    return newInstance();
  }

  public static EulaAcceptanceManager_Factory create(Provider<EventBus> eventBusProvider,
      Provider<AppSettings> settingsProviderProvider) {
    return new EulaAcceptanceManager_Factory(eventBusProvider, settingsProviderProvider);
  }

  public EulaAcceptanceManager newInstance() {
    // Arguments follow the constructor order: event bus first, then settings.
    return new EulaAcceptanceManager(eventBusProvider.get(), settingsProviderProvider.get());
  }
}
