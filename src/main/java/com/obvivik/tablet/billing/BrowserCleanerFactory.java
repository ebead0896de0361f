/*
 * Dagger factory that builds a BrowserCleaner from a Context and a BrowserHistoryCleaner, pulling
 * both from their providers each time an instance is requested.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleaner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowserCleanerFactory implements Factory<BrowserCleaner> {
  private final Provider<Context> contextProvider;

  private final Provider<BrowserHistoryCleaner> cleanupProvider;

  public BrowserCleanerFactory(Provider<Context> contextProvider,
      Provider<BrowserHistoryCleaner> cleanupProvider) {
    this.contextProvider = contextProvider;
    this.cleanupProvider = cleanupProvider;
  }

  /**
   * Each call asks both providers again and constructs a fresh BrowserCleaner, so any reuse
   * depends only on how those providers are scoped.
   */
  @Override public BrowserCleaner get() {
    return new BrowserCleaner(contextProvider.get(), cleanupProvider.get());  }

  public static BrowserCleanerFactory create(
      Provider<Context> contextProvider, Provider<BrowserHistoryCleaner> cleanupProvider) {
    return new BrowserCleanerFactory(contextProvider, cleanupProvider);
  }
}
