/*
 * Creates ProductLicenseManager objects through GdprModule.provideProductLicenseManager. Context,
 * bus, settings, the OkHttpClient and the two consent helpers are resolved at once, while
 * license status and billing are wrapped with DoubleCheck.lazy. Each get builds a new manager.
 * Because the manager's constructor registers a partner-id callback, each build also adds one more
 * registration.
 */
package com.avast.android.mobilesecurity.gdpr;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import okhttp3.OkHttpClient;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductLicenseManagerFactory implements Factory<ProductLicenseManager> {
  private final GdprModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Yields an OkHttpClient, which the manager stores under the name okHttpClient and passes to
   * the HTTP client config.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<LicenseStatus> subscriptionProvider;

  private final Provider<BillingScreenApi> billingProvider;

  private final Provider<ConsentBundleBuilder> consentBundleBuilderProvider;

  /**
   * Resolved with get on every build, so each manager keeps whatever ConsentStateProvider this
   * provider returns at that moment.
   */
  private final Provider<ConsentStateProvider> consentsProvider;

  public ProductLicenseManagerFactory(
      GdprModule module,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<LicenseStatus> subscriptionProvider,
      Provider<BillingScreenApi> billingProvider,
      Provider<ConsentBundleBuilder> consentBundleBuilderProvider,
      Provider<ConsentStateProvider> consentsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.billingProvider = billingProvider;
    this.consentBundleBuilderProvider = consentBundleBuilderProvider;
    this.consentsProvider = consentsProvider;
  }

  @Override
  public ProductLicenseManager get() {
    return createInstance();
  }

  /**
   * The license status and billing wrappers defer their creation until the manager first calls get
   * on them in sync or getProductLicense, not during its constructor. A null from the module
   * method is turned into a NullPointerException by checkNotNull.
   */
  public ProductLicenseManager createInstance() {
    return Preconditions.checkNotNull(
        module.provideProductLicenseManager(
            contextProvider.get(),
            eventBusProvider.get(),
            appSettingsProvider.get(),
            okHttpClientProvider.get(),
            DoubleCheck.lazy(subscriptionProvider),
            DoubleCheck.lazy(billingProvider),
            consentBundleBuilderProvider.get(),
            consentsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only forwards to the constructor and holds no state of its own.
   */
  public static ProductLicenseManagerFactory create(
      GdprModule module,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<LicenseStatus> subscriptionProvider,
      Provider<BillingScreenApi> billingProvider,
      Provider<ConsentBundleBuilder> consentBundleBuilderProvider,
      Provider<ConsentStateProvider> consentsProvider) {
    return new ProductLicenseManagerFactory(
        module,
        contextProvider,
        eventBusProvider,
        appSettingsProvider,
        okHttpClientProvider,
        subscriptionProvider,
        billingProvider,
        consentBundleBuilderProvider,
        consentsProvider);
  }
}
