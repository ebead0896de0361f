/*
 * Carries out EssentialsModule's Essentials binding: it holds a javax.inject Provider for each of
 * the six inputs and, on get(), resolves all of them at once, left to right, before the module
 * builds Essentials. The result is checked for null and not cached, so every call builds a new
 * Essentials from whatever the input providers return.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import com.obvivik.tablet.billing.ConfigurationProvider;
import com.obvivik.tablet.billing.CredentialsProvider;
import com.obvivik.tablet.billing.Essentials;
import com.obvivik.tablet.billing.GatewayProvider;
import com.obvivik.tablet.billing.SecureLineStore;
import com.obvivik.tablet.billing.Settings;
import com.obvivik.tablet.billing.VpnNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EssentialsFactory implements Factory<Essentials> {
  private final EssentialsModule module;

  private final Provider<SecureLineStore> storeProvider;

  /**
   * A javax.inject Provider whose value is itself the SDK's GatewayProvider; the same double layer
   * holds for the VPN name, credentials and configuration fields below.
   */
  private final Provider<GatewayProvider> gatewayProvider;

  private final Provider<VpnNameProvider> vpnNameProvider;

  private final Provider<CredentialsProvider> credentialsProvider;

  private final Provider<ConfigurationProvider> configurationProvider;

  private final Provider<Settings> settingsProvider;

  public EssentialsFactory(
      EssentialsModule module,
      Provider<SecureLineStore> storeProvider,
      Provider<GatewayProvider> gatewayProvider,
      Provider<VpnNameProvider> vpnNameProvider,
      Provider<CredentialsProvider> credentialsProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<Settings> settingsProvider) {
    // Each null check runs only with JVM assertions enabled; in a normal run, a null provider is
    // caught only when get() calls it.
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
    assert vpnNameProvider != null;
    this.vpnNameProvider = vpnNameProvider;
    assert credentialsProvider != null;
    this.credentialsProvider = credentialsProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Essentials get() {
    // Inputs are resolved in the order store, gateway, VPN name, credentials, configuration,
    // settings; if any of these throws, Essentials is never constructed.
    return Preconditions.checkNotNull(
        module.provideEssentials(storeProvider.get(), gatewayProvider.get(), vpnNameProvider.get(), credentialsProvider.get(), configurationProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Essentials> create(
      EssentialsModule module,
      Provider<SecureLineStore> storeProvider,
      Provider<GatewayProvider> gatewayProvider,
      Provider<VpnNameProvider> vpnNameProvider,
      Provider<CredentialsProvider> credentialsProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<Settings> settingsProvider) {
    return new EssentialsFactory(module, storeProvider, gatewayProvider, vpnNameProvider, credentialsProvider, configurationProvider, settingsProvider);
  }
}
