/*
 * Builds an AntiVirusEngineInitializer from seven injected providers, in the usual Dagger factory
 * shape. The constructor and the static create only store the providers, and nothing is resolved
 * until get is called. Each get call pulls one fresh value from every provider and passes them
 * positionally to the initializer constructor. Whether those dependencies are shared or newly
 * created therefore depends entirely on how each provider is scoped.
 */
package com.avast.android.mobilesecurity.scanner.engine;

import android.content.Context;
import android.os.Handler;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdatedSubscriber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AntiVirusEngineInitializerFactory
    implements Factory<AntiVirusEngineInitializer> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> configProvider;

  private final Provider<EventBus> settingsProvider;

  private final Provider<EulaHelper> eulaManagerProvider;

  private final Provider<VirusDatabaseUpdatedSubscriber> updateManagerProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<ConsentStateProvider> gdprManagerProvider;

  /**
   * Stores the providers without resolving them, so the factory can be wired before any of the
   * seven dependencies can actually be built.
   */
  public AntiVirusEngineInitializerFactory(Provider<Context> contextProvider,
      Provider<AppSettings> configProvider, Provider<EventBus> settingsProvider,
      Provider<EulaHelper> eulaManagerProvider,
      Provider<VirusDatabaseUpdatedSubscriber> updateManagerProvider,
      Provider<Handler> handlerProvider, Provider<ConsentStateProvider> gdprManagerProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.handlerProvider = handlerProvider;
    this.gdprManagerProvider = gdprManagerProvider;
  }

  /**
   * Returns a new initializer on every call. The argument order here must match the
   * AntiVirusEngineInitializer constructor's parameter order.
   */
  @Override
  public AntiVirusEngineInitializer get() {
    return new AntiVirusEngineInitializer(
        contextProvider.get(),
        configProvider.get(),
        settingsProvider.get(),
        eulaManagerProvider.get(),
        updateManagerProvider.get(),
        handlerProvider.get(),
        gdprManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, so wiring code can build the factory through a static
   * call with the same seven providers in the same order.
   */
  public static AntiVirusEngineInitializerFactory create(
      Provider<Context> contextProvider,
      Provider<AppSettings> configProvider,
      Provider<EventBus> settingsProvider,
      Provider<EulaHelper> eulaManagerProvider,
      Provider<VirusDatabaseUpdatedSubscriber> updateManagerProvider,
      Provider<Handler> handlerProvider,
      Provider<ConsentStateProvider> gdprManagerProvider) {
    return new AntiVirusEngineInitializerFactory(
        contextProvider,
        configProvider,
        settingsProvider,
        eulaManagerProvider,
        updateManagerProvider,
        handlerProvider,
        gdprManagerProvider);
  }
}
