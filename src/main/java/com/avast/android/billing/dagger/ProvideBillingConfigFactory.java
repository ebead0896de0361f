/*
 * Supplies the BillingConfig from LibModule.provideConfig on each get(). Once the component has
 * cached it, it feeds both the LicenseRestorer and the LicenseManager. A null result fails with a
 * NullPointerException.
 */
package com.avast.android.billing.dagger;

import com.avast.android.billing.BillingConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBillingConfigFactory implements Factory<BillingConfig> {
  private final LibModule module;

  public ProvideBillingConfigFactory(LibModule module) {  
    this.module = module;
  }

  @Override
  public BillingConfig get() {  
    return provideConfig();
  }

  public BillingConfig provideConfig() {
    return Preconditions.checkNotNull(
        module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideBillingConfigFactory create(LibModule module) {  
    return new ProvideBillingConfigFactory(module);
  }
}
