/*
 * Builds a VpsUpdater with a HttpDownloader taken from the provider on each get or createUpdater
 * call; createFactory wraps a provider in a new factory.
 */
package com.avast.android.sdk.engine.internal.vps.update.diff;

import com.obvivik.tablet.billing.HttpDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpsUpdaterFactory implements Factory {
  private final Provider<HttpDownloader> provider;

  public VpsUpdaterFactory(Provider<HttpDownloader> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Object get() {
    return createUpdater();
  }

  public VpsUpdater createUpdater() {
    return new VpsUpdater(provider.get());
  }

  public static Factory<VpsUpdater> createFactory(Provider<HttpDownloader> provider) {
    return new VpsUpdaterFactory(provider);
  }
}
