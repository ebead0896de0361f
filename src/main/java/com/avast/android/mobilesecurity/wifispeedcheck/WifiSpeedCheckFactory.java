/*
 * Dagger factory that builds a fresh WifiSpeedCheck on every request. The context, event bus and
 * result store are resolved immediately, while the engine holder and DAO are wrapped with
 * DoubleCheck.lazy so they resolve on first use and only once per instance.
 */
package com.avast.android.mobilesecurity.wifispeedcheck;

import android.content.Context;

import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiSpeedCheckFactory implements Factory<WifiSpeedCheck> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NetworkSecurityEngineComponentHolder> engineComponentProvider;

  private final Provider<WifiSpeedCheckInfoDao> daoProvider;

  private final Provider<BrowserCleaner> resultStoreProvider;

  public WifiSpeedCheckFactory(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkSecurityEngineComponentHolder> engineComponentProvider,
      Provider<WifiSpeedCheckInfoDao> daoProvider,
      Provider<BrowserCleaner> resultStoreProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.engineComponentProvider = engineComponentProvider;
    this.daoProvider = daoProvider;
    this.resultStoreProvider = resultStoreProvider;
  }

  @Override
  public WifiSpeedCheck get() {
    // Delegates to create, so injection never shares an instance; a new one is needed for each run
    // because an AsyncTask executes once.
    return create();
  }

  public WifiSpeedCheck create() {
    return new WifiSpeedCheck(
        contextProvider.get(), eventBusProvider.get(), DoubleCheck.lazy(engineComponentProvider), DoubleCheck.lazy(daoProvider), resultStoreProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get or create is called.
   */
  public static WifiSpeedCheckFactory create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkSecurityEngineComponentHolder> engineComponentProvider,
      Provider<WifiSpeedCheckInfoDao> daoProvider,
      Provider<BrowserCleaner> resultStoreProvider) {
    return new WifiSpeedCheckFactory(contextProvider, eventBusProvider, engineComponentProvider, daoProvider, resultStoreProvider);
  }
}
