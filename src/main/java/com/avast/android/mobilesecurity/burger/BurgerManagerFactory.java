/*
 * Dagger factory that constructs BurgerManager from five providers, one per constructor argument.
 * get pulls a fresh value from each provider and builds a new manager on every call; this factory
 * does no caching. Since BurgerManager keeps its Burger in static fields, managers built this way
 * still share one client. create is a static helper that wraps the same five providers.
 */
package com.avast.android.mobilesecurity.burger;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import okhttp3.OkHttpClient;
import com.avast.android.mobilesecurity.eula.EulaHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BurgerManagerFactory implements Factory<BurgerManager> {
  private final Provider<Context> contextProvider;
  private final Provider<AppSettings> settingsProvider;
  private final Provider<BurgerSettings> listenerProvider;
  private final Provider<EulaHelper> eulaProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public BurgerManagerFactory(Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider,
      Provider<BurgerSettings> listenerProvider, Provider<EulaHelper> eulaProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.listenerProvider = listenerProvider;
    this.eulaProvider = eulaProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override public BurgerManager get() {
    // Arguments are passed in constructor order, so context, settings, listener, EULA helper and
    // HTTP client store must stay aligned with BurgerManager's parameters.
    return new BurgerManager(contextProvider.get(), settingsProvider.get(), listenerProvider.get(), eulaProvider.get(), okHttpClientProvider.get());
  }

  public static BurgerManagerFactory create(Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider,
      Provider<BurgerSettings> listenerProvider, Provider<EulaHelper> eulaProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new BurgerManagerFactory(contextProvider, settingsProvider, listenerProvider, eulaProvider, okHttpClientProvider);
  }
}
