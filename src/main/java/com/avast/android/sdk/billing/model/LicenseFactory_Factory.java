/*
 * Dagger factory that creates a LicenseFactory from a provider of the SDK config holder.
 */
package com.avast.android.sdk.billing.model;

import com.obvivik.tablet.billing.SdkConfigHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicenseFactory_Factory implements Factory<LicenseFactory> {
  private final Provider<SdkConfigHolder> configProvider;

  public LicenseFactory_Factory(Provider<SdkConfigHolder> configProvider) {  
    this.configProvider = configProvider;
  }

  @Override
  public LicenseFactory get() {    
    // Asks the provider for the config on every call and returns a new LicenseFactory each time.
    return new LicenseFactory(configProvider.get());  }

  public static LicenseFactory_Factory create(Provider<SdkConfigHolder> configProvider) {    
    return new LicenseFactory_Factory(configProvider);
  }

  /** Proxies {@link LicenseFactory#LicenseFactory} . */
  public static LicenseFactory newLicenseFactory(SdkConfigHolder config) {    
    // Skips the provider and hands the given config straight to the constructor.
    return new LicenseFactory(config);
  }
}
