/*
 * Dagger factory that builds a new LicenseHelper on every get. It pulls the billing API and the
 * event bus from their providers at once, but wraps the AppSettings provider in DoubleCheck.lazy,
 * so AppSettings is resolved only on first use and then reused by that helper.
 */
package com.avast.android.mobilesecurity.subscription;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicenseHelperFactory implements Factory<LicenseHelper> {
  private final Provider<BillingScreenApi> billingManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppSettings> licenseStoreProvider;

  public LicenseHelperFactory(
      Provider<BillingScreenApi> billingManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AppSettings> licenseStoreProvider) {  
    this.billingManagerProvider = billingManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.licenseStoreProvider = licenseStoreProvider;
  }

  @Override
  public LicenseHelper get() {  
    // Returns a fresh instance on each call; this factory caches nothing itself.
    return new LicenseHelper(
        billingManagerProvider.get(),
        eventBusProvider.get(),
        DoubleCheck.lazy(licenseStoreProvider));
  }

  /**
   * Static entry point that forwards the three providers to the constructor unchanged.
   */
  public static LicenseHelperFactory create(
      Provider<BillingScreenApi> billingManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AppSettings> licenseStoreProvider) {  
    return new LicenseHelperFactory(billingManagerProvider, eventBusProvider, licenseStoreProvider);
  }
}
