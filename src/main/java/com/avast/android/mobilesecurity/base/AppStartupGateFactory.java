/*
 * Dagger factory that builds a new AppStartupGate on every get(), taking the EULA helper, app
 * settings and license status from their providers at that moment. create and the constructor only
 * store the providers; nothing is resolved until get or newInstance runs.
 */
package com.avast.android.mobilesecurity.base;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStartupGateFactory implements Factory<AppStartupGate> {
  private final Provider<EulaHelper> eulaHelperProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<LicenseStatus> subscriptionProvider;

  public AppStartupGateFactory(Provider<EulaHelper> eulaHelperProvider,
      Provider<AppSettings> settingsProvider, Provider<LicenseStatus> subscriptionProvider) {
    this.eulaHelperProvider = eulaHelperProvider;
    this.settingsProvider = settingsProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public AppStartupGate get() {
    return newInstance();
  }

  public static AppStartupGateFactory create(Provider<EulaHelper> eulaHelperProvider,
      Provider<AppSettings> settingsProvider, Provider<LicenseStatus> subscriptionProvider) {
    return new AppStartupGateFactory(eulaHelperProvider, settingsProvider, subscriptionProvider);
  }

  public AppStartupGate newInstance() {
    // There is no caching here: each call makes a new gate and reads each provider once.
    return new AppStartupGate(eulaHelperProvider.get(), settingsProvider.get(), subscriptionProvider.get());
  }
}
