/*
 * Dagger factory for LicenseManager that delegates to BillingModule.provideProductLicense with the
 * controller, the config, LicenseManager2, the preferences and the event dispatcher. get pulls all
 * five values from their providers, in the module method's parameter order, every time it runs. It
 * keeps no result, and the module method always calls the constructor, so repeated calls produce
 * separate LicenseManager objects.
 */
package com.avast.android.billing.dagger;

import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.obvivik.tablet.billing.BillingPreferences;
import com.avast.android.billing.LicenseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductLicenseFactory implements Factory<LicenseManager> {
  private final BillingModule module;

  private final Provider<com.avast.android.billing.BillingController> billingControllerProvider;

  private final Provider<com.avast.android.billing.BillingConfig> billingConfigProvider;

  /**
   * Source of the LicenseManager2 that the new LicenseManager is built with.
   */
  private final Provider<com.avast.android.billing.LicenseManager2> licenseManagerProvider;

  private final Provider<BillingPreferences> preferencesProvider;

  private final Provider<BillingEventDispatcher> dispatcherProvider;

  public ProductLicenseFactory(BillingModule module,
      Provider<com.avast.android.billing.BillingController> billingControllerProvider,
      Provider<com.avast.android.billing.BillingConfig> billingConfigProvider,
      Provider<com.avast.android.billing.LicenseManager2> licenseManagerProvider,
      Provider<BillingPreferences> preferencesProvider,
      Provider<BillingEventDispatcher> dispatcherProvider) {
    this.module = module;
    this.billingControllerProvider = billingControllerProvider;
    this.billingConfigProvider = billingConfigProvider;
    this.licenseManagerProvider = licenseManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LicenseManager get() {  
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        module.provideProductLicense(billingControllerProvider.get(), billingConfigProvider.get(), licenseManagerProvider.get(), preferencesProvider.get(), dispatcherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductLicenseFactory create(BillingModule module,
      Provider<com.avast.android.billing.BillingController> billingControllerProvider,
      Provider<com.avast.android.billing.BillingConfig> billingConfigProvider,
      Provider<com.avast.android.billing.LicenseManager2> licenseManagerProvider,
      Provider<BillingPreferences> preferencesProvider,
      Provider<BillingEventDispatcher> dispatcherProvider) {
    // Same as calling the constructor with these arguments.
    return new ProductLicenseFactory(module, billingControllerProvider, billingConfigProvider, licenseManagerProvider, preferencesProvider, dispatcherProvider);
  }
}
