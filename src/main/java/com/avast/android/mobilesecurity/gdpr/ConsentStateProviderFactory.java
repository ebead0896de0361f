/*
 * Builds ConsentStateProvider instances from an AppInfoController provider and an AppSettings
 * provider. Each get creates a new object: the AppInfoController is wrapped lazily, while
 * AppSettings is fetched immediately.
 */
package com.avast.android.mobilesecurity.gdpr;

import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.AppSettings;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentStateProviderFactory implements Factory<ConsentStateProvider> {
  private final Provider<AppInfoController> appInfoControllerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public ConsentStateProviderFactory(
      Provider<AppInfoController> appInfoControllerProvider, Provider<AppSettings> appSettingsProvider) {
    this.appInfoControllerProvider = appInfoControllerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public ConsentStateProvider get() {
    return createInstance();
  }

  public ConsentStateProvider createInstance() {
    // DoubleCheck.lazy creates the AppInfoController only on the wrapper's first get and returns
    // that same instance on later calls.
    return new ConsentStateProvider(DoubleCheck.lazy(appInfoControllerProvider), appSettingsProvider.get());
  }

  public static ConsentStateProviderFactory create(
      Provider<AppInfoController> appInfoControllerProvider, Provider<AppSettings> appSettingsProvider) {
    return new ConsentStateProviderFactory(appInfoControllerProvider, appSettingsProvider);
  }
}
