/*
 * Dagger factory that builds LicenseRestorer through BillingModule.provideLicenseRestorer. On
 * every get it resolves its providers in the order controller, LicenseManager2, executors, config,
 * which matches the module method's parameters. Each call yields a new LicenseRestorer, because
 * the module method constructs one every time. It keeps no state beyond the module and the
 * providers.
 */
package com.avast.android.billing.dagger;

import com.obvivik.tablet.billing.ExecutorProvider;
import com.avast.android.billing.LicenseRestorer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LicenseRestorerFactory implements Factory<LicenseRestorer> {
  private final BillingModule module;

  private final Provider<com.avast.android.billing.BillingController> billingControllerProvider;

  private final Provider<com.avast.android.billing.LicenseManager2> licenseManagerProvider;

  private final Provider<ExecutorProvider> executorProvider;

  /**
   * Supplies the config whose debug flag later decides whether LicenseRestorer tries its fallback
   * check.
   */
  private final Provider<com.avast.android.billing.BillingConfig> billingConfigProvider;

  public LicenseRestorerFactory(BillingModule module,
      Provider<com.avast.android.billing.BillingController> billingControllerProvider,
      Provider<com.avast.android.billing.LicenseManager2> licenseManagerProvider,
      Provider<ExecutorProvider> executorProvider,
      Provider<com.avast.android.billing.BillingConfig> billingConfigProvider) {
    this.module = module;
    this.billingControllerProvider = billingControllerProvider;
    this.licenseManagerProvider = licenseManagerProvider;
    this.executorProvider = executorProvider;
    this.billingConfigProvider = billingConfigProvider;
  }

  @Override
  public LicenseRestorer get() {  
    // A null result from the module method raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLicenseRestorer(billingControllerProvider.get(), licenseManagerProvider.get(), executorProvider.get(), billingConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LicenseRestorerFactory create(BillingModule module,
      Provider<com.avast.android.billing.BillingController> billingControllerProvider,
      Provider<com.avast.android.billing.LicenseManager2> licenseManagerProvider,
      Provider<ExecutorProvider> executorProvider,
      Provider<com.avast.android.billing.BillingConfig> billingConfigProvider) {
    // Same as calling the constructor with these arguments.
    return new LicenseRestorerFactory(module, billingControllerProvider, licenseManagerProvider, executorProvider, billingConfigProvider);
  }
}
