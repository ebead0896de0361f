/*
 * Factory for InstalledPackages: get and createPackages build a new instance on every call from
 * whatever Context contextProvider supplies at that moment, and create only wraps the provider.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstalledPackagesFactory implements Factory<InstalledPackages> {
  private final Provider<Context> contextProvider;

  @Override
  public InstalledPackages get() {
    return createPackages();
  }

  public InstalledPackagesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public InstalledPackages createPackages() {
    return new InstalledPackages(contextProvider.get());
  }

  public static InstalledPackagesFactory create(Provider<Context> contextProvider) {
    return new InstalledPackagesFactory(contextProvider);
  }
}
