/*
 * Dagger factory that builds an AntiTheftSettingsToggle. Each get call creates a new toggle, using
 * the settings object the provider returns at that moment.
 */
package com.avast.android.mobilesecurity.antitheft;

import com.obvivik.tablet.billing.AntiTheftSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AntiTheftSettingsToggleFactory implements Factory<AntiTheftSettingsToggle> {
  private final Provider<AntiTheftSettings> providerProvider;

  public AntiTheftSettingsToggleFactory(Provider<AntiTheftSettings> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public AntiTheftSettingsToggle get() {
    return new AntiTheftSettingsToggle(providerProvider.get());
  }

  public static AntiTheftSettingsToggleFactory create(Provider<AntiTheftSettings> providerProvider) {
    return new AntiTheftSettingsToggleFactory(providerProvider);
  }
}
