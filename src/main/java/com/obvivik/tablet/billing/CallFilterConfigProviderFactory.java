/*
 * Dagger factory for CallFilterConfigProvider. The call-blocking controller is wrapped with
 * DoubleCheck.lazy and resolved only when isFeatureEnabled first uses it. The consent provider is
 * fetched right away in get(). Each get() returns a new instance.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.callblock.CallBlockingController;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallFilterConfigProviderFactory implements Factory<CallFilterConfigProvider> {
  private final Provider<CallBlockingController> callBlockingControllerProvider;

  private final Provider<ConsentStateProvider> gdprSettingsProvider;

  public CallFilterConfigProviderFactory(Provider<CallBlockingController> callBlockingControllerProvider,
      Provider<ConsentStateProvider> gdprSettingsProvider) {
    this.callBlockingControllerProvider = callBlockingControllerProvider;
    this.gdprSettingsProvider = gdprSettingsProvider;
  }

  @Override
  public CallFilterConfigProvider get() {
    // The argument order matches the CallFilterConfigProvider constructor.
    return new CallFilterConfigProvider(DoubleCheck.lazy(callBlockingControllerProvider), gdprSettingsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static CallFilterConfigProviderFactory create(
      Provider<CallBlockingController> callBlockingControllerProvider,
      Provider<ConsentStateProvider> gdprSettingsProvider) {
    return new CallFilterConfigProviderFactory(callBlockingControllerProvider, gdprSettingsProvider);
  }
}
