/*
 * Dagger factory that produces LicenseManager2 through BillingModule.provideLicenseManager, using
 * the Context and BillingPreferences providers. Each get builds a new LicenseManager2, because the
 * module method always calls its constructor. The result is not yet initialized, so initialize
 * must still be called before checkLicense.
 */
package com.avast.android.billing.dagger;

import android.content.Context;

import com.obvivik.tablet.billing.BillingPreferences;
import com.avast.android.billing.LicenseManager2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LicenseManagerFactory implements Factory<LicenseManager2> {
  private final BillingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BillingPreferences> preferencesProvider;

  public LicenseManagerFactory(BillingModule module,
      Provider<Context> contextProvider,
      Provider<BillingPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LicenseManager2 get() {  
    // A null result from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLicenseManager(contextProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LicenseManagerFactory create(BillingModule module,
      Provider<Context> contextProvider,
      Provider<BillingPreferences> preferencesProvider) {
    return new LicenseManagerFactory(module, contextProvider, preferencesProvider);
  }
}
