/*
 * Dagger factory that creates a new SettingsLicenseHelper on each get. LicenseSettings, the
 * billing API and the event bus are taken from their providers immediately. AppSettings is wrapped
 * with DoubleCheck.lazy, so it is first requested only when the helper reads the trial expiry or
 * stores order ids, and is then reused.
 */
package com.avast.android.mobilesecurity.subscription;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.settings.LicenseSettings;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsLicenseHelperFactory implements Factory<SettingsLicenseHelper> {
  private final Provider<LicenseSettings> settingsProvider;

  private final Provider<BillingScreenApi> billingManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppSettings> licenseStoreProvider;

  public SettingsLicenseHelperFactory(
      Provider<LicenseSettings> settingsProvider,
      Provider<BillingScreenApi> billingManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AppSettings> licenseStoreProvider) {  
    this.settingsProvider = settingsProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.licenseStoreProvider = licenseStoreProvider;
  }

  @Override
  public SettingsLicenseHelper get() {  
    // Argument order matches the SettingsLicenseHelper constructor: settings first, then the three
    // values that are passed on to LicenseHelper.
    return new SettingsLicenseHelper(
        settingsProvider.get(),
        billingManagerProvider.get(),
        eventBusProvider.get(),
        DoubleCheck.lazy(licenseStoreProvider));
  }

  /**
   * Static creation path that just forwards the four providers to the constructor.
   */
  public static SettingsLicenseHelperFactory create(
      Provider<LicenseSettings> settingsProvider,
      Provider<BillingScreenApi> billingManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AppSettings> licenseStoreProvider) {  
    return new SettingsLicenseHelperFactory(
        settingsProvider, billingManagerProvider, eventBusProvider, licenseStoreProvider);
  }
}
