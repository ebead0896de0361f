/*
 * Builds Shepherd2Manager instances for Dagger from nine providers. get delegates to create, which
 * constructs a new manager on every call. Context, event bus, settings store, settings, consent
 * state and A/B test set are fetched immediately. The config handler map, push message handler and
 * safeguard config provider are wrapped with DoubleCheck.lazy, so they are fetched only when the manager first
 * asks for them. The static create overload only packages the providers into a new factory and
 * resolves nothing.
 */
package com.avast.android.mobilesecurity.shepherd2;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Shepherd2SafeguardConfigProvider;
import com.obvivik.tablet.billing.EventBus;
import okhttp3.OkHttpClient;
import com.avast.android.mobilesecurity.abtest.ABTestVariant;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.notification.internal.push.PushNotificationConfigListener;
import com.avast.android.shepherd2.Shepherd2Config;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class Shepherd2ManagerFactory implements Factory<Shepherd2Manager> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<OkHttpClient> settingsStoreProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<Map<String, Shepherd2Config.OnConfigChangedListener>> configProviders;

  private final Provider<PushNotificationConfigListener> pushProvider;

  private final Provider<Shepherd2SafeguardConfigProvider> configSourceProvider;

  private final Provider<ConsentStateProvider> gdprProvider;

  private final Provider<Set<ABTestVariant>> abTestsProvider;

  /**
   * Only stores the providers; no dependency is requested until get or create is called.
   */
  public Shepherd2ManagerFactory(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider, Provider<OkHttpClient> settingsStoreProvider,
      Provider<AppSettings> settingsProvider,
      Provider<Map<String, Shepherd2Config.OnConfigChangedListener>> configProviders,
      Provider<PushNotificationConfigListener> pushProvider,
      Provider<Shepherd2SafeguardConfigProvider> configSourceProvider, Provider<ConsentStateProvider> gdprProvider,
      Provider<Set<ABTestVariant>> abTestsProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.settingsProvider = settingsProvider;
    this.configProviders = configProviders;
    this.pushProvider = pushProvider;
    this.configSourceProvider = configSourceProvider;
    this.gdprProvider = gdprProvider;
    this.abTestsProvider = abTestsProvider;
  }

  @Override
  public Shepherd2Manager get() {
    return create();
  }

  /**
   * Arguments are positional and follow the Shepherd2Manager constructor order, and each call
   * yields a separate manager. Each DoubleCheck.lazy wrapper calls its provider at most once and
   * then returns the cached value. A new wrapper is made per create call, though, so two managers
   * never share one lazy handle.
   */
  public Shepherd2Manager create() {
    return new Shepherd2Manager(
        contextProvider.get(), 
        eventBusProvider.get(), 
        settingsStoreProvider.get(), 
        settingsProvider.get(), 
        DoubleCheck.lazy(configProviders), 
        DoubleCheck.lazy(pushProvider), 
        DoubleCheck.lazy(configSourceProvider), 
        gdprProvider.get(), 
        abTestsProvider.get());
  }

  /**
   * Every parameter has a distinct type, so mixing up the argument order fails to compile rather
   * than wiring the wrong dependency.
   */
  public static Shepherd2ManagerFactory create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider, Provider<OkHttpClient> settingsStoreProvider,
      Provider<AppSettings> settingsProvider,
      Provider<Map<String, Shepherd2Config.OnConfigChangedListener>> configProviders,
      Provider<PushNotificationConfigListener> pushProvider,
      Provider<Shepherd2SafeguardConfigProvider> configSourceProvider, Provider<ConsentStateProvider> gdprProvider,
      Provider<Set<ABTestVariant>> abTestsProvider) {
    return new Shepherd2ManagerFactory(contextProvider, eventBusProvider, settingsStoreProvider, settingsProvider, configProviders, pushProvider, configSourceProvider, gdprProvider, abTestsProvider);
  }
}
