/*
 * Dagger factory that builds LicenseStorage from a Context and a LicenseFactory taken from their
 * providers on each get(). Every call creates a new storage object unless a scoping provider wraps
 * this factory.
 */
package com.avast.android.sdk.billing.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.LicenseStorage;
import com.avast.android.sdk.billing.model.LicenseFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModuleLicenseManagerFactory implements Factory {
  private final BillingModule module;
  private final Provider<Context> contextProvider;
  /**
   * The LicenseFactory is read from this provider on each call and handed to the LicenseStorage
   * constructor.
   */
  private final Provider<LicenseFactory> licenseFactoryProvider;

  public BillingModuleLicenseManagerFactory(BillingModule module,
      Provider<Context> contextProvider,
      Provider<LicenseFactory> licenseFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.licenseFactoryProvider = licenseFactoryProvider;
  }

  @Override
  public Object get() {
    // Returns Object under the raw Factory type; callers cast to LicenseStorage.
    return provideLicenseManager();
  }

  public LicenseStorage provideLicenseManager() {
    // The context is fetched before the license factory, and a null result is turned into an
    // exception.
    return Preconditions.checkNotNull(
        module.provideLicenseManager(contextProvider.get(), licenseFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BillingModuleLicenseManagerFactory create(BillingModule module,
      Provider<Context> contextProvider,
      Provider<LicenseFactory> licenseFactoryProvider) {
    return new BillingModuleLicenseManagerFactory(module, contextProvider, licenseFactoryProvider);
  }
}
