/*
 * Dagger factory that produces BillingAccountManager through BillingModule.provideBillingProvider. get
 * resolves each of the four providers when it is called and passes the results to the module
 * method. Nothing is cached here, so each call builds a new BillingAccountManager. create does the same
 * as the constructor.
 */
package com.avast.android.billing.dagger;

import com.obvivik.tablet.billing.BillingAccountManager;
import com.obvivik.tablet.billing.OffersListener;
import com.avast.android.sdk.billing.provider.avast.AvastProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingProviderFactory implements Factory<BillingAccountManager> {
  private final BillingModule module;

  private final Provider<AvastProvider> avastProvider;

  private final Provider<com.avast.android.billing.BillingController> billingController;

  private final Provider<com.avast.android.billing.LicenseRestorer> licenseRestorer;

  private final Provider<OffersListener> offersListener;

  public BillingProviderFactory(BillingModule module,
      Provider<AvastProvider> avastProvider,
      Provider<com.avast.android.billing.BillingController> billingController,
      Provider<com.avast.android.billing.LicenseRestorer> licenseRestorer,
      Provider<OffersListener> offersListener) {
    this.module = module;
    this.avastProvider = avastProvider;
    this.billingController = billingController;
    this.licenseRestorer = licenseRestorer;
    this.offersListener = offersListener;
  }

  @Override
  public BillingAccountManager get() {  
    // checkNotNull turns a null result from the module method into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideBillingProvider(avastProvider.get(), billingController.get(), licenseRestorer.get(), offersListener.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BillingProviderFactory create(BillingModule module,
      Provider<AvastProvider> avastProvider,
      Provider<com.avast.android.billing.BillingController> billingController,
      Provider<com.avast.android.billing.LicenseRestorer> licenseRestorer,
      Provider<OffersListener> offersListener) {
    // Same as calling the constructor with these arguments.
    return new BillingProviderFactory(module, avastProvider, billingController, licenseRestorer, offersListener);
  }
}
