/*
 * Dagger factory that creates an ItemCache around a CandidateAppProvider taken from its provider
 * on every get call.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemCacheFactory implements Factory<ItemCache> {
  private final Provider<CandidateAppProvider> candidatesProvider;

  public ItemCacheFactory(Provider<CandidateAppProvider> candidatesProvider) {
    this.candidatesProvider = candidatesProvider;
  }

  /**
   * Returns a new ItemCache per call; this factory keeps no instance of its own.
   */
  @Override public ItemCache get() {
    return new ItemCache(candidatesProvider.get());  }

  public static ItemCacheFactory create(
      Provider<CandidateAppProvider> candidatesProvider) {
    return new ItemCacheFactory(candidatesProvider);
  }
}
