/*
 * Dagger factory that constructs a new TrialLicenseHelper on each get from the billing API and
 * event bus providers. It passes AppSettings as a DoubleCheck.lazy wrapper, so that provider is
 * called at most once per helper, and only when the value is first needed.
 */
package com.avast.android.mobilesecurity.subscription;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrialLicenseHelperFactory implements Factory<TrialLicenseHelper> {
  private final Provider<BillingScreenApi> billingManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppSettings> licenseStoreProvider;

  public TrialLicenseHelperFactory(
      Provider<BillingScreenApi> billingManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AppSettings> licenseStoreProvider) {  
    this.billingManagerProvider = billingManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.licenseStoreProvider = licenseStoreProvider;
  }

  @Override
  public TrialLicenseHelper get() {  
    // Each call wraps the provider in a new lazy, so AppSettings caching is per helper instance.
    return new TrialLicenseHelper(
        billingManagerProvider.get(),
        eventBusProvider.get(),
        DoubleCheck.lazy(licenseStoreProvider));
  }

  /**
   * Static factory method that forwards the same three providers to the constructor.
   */
  public static TrialLicenseHelperFactory create(
      Provider<BillingScreenApi> billingManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AppSettings> licenseStoreProvider) {  
    return new TrialLicenseHelperFactory(
        billingManagerProvider, eventBusProvider, licenseStoreProvider);
  }
}
