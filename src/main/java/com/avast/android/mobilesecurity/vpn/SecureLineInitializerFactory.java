/*
 * Dagger factory for SecureLineInitializer. It keeps one Provider per constructor argument and
 * resolves all five each time an instance is built, in the constructor's order: context, settings,
 * controller, prerequisites and enabled flag.
 */
package com.avast.android.mobilesecurity.vpn;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.VpnController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureLineInitializerFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<VpnController> listenerProvider;

  private final Provider<SecureLinePrerequisites> prerequisitesProvider;

  private final Provider<Boolean> vpnEnabledProvider;

  public SecureLineInitializerFactory(Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider, Provider<VpnController> listenerProvider,
      Provider<SecureLinePrerequisites> prerequisitesProvider,
      Provider<Boolean> vpnEnabledProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.listenerProvider = listenerProvider;
    this.prerequisitesProvider = prerequisitesProvider;
    this.vpnEnabledProvider = vpnEnabledProvider;
  }

  /**
   * Each call builds a new initializer, because this factory applies no scoping of its own.
   */
  @Override public Object get() {
    return newInstance();
  }

  public SecureLineInitializer newInstance() {
    // The Boolean from vpnEnabledProvider is unboxed in init, so that provider must not yield
    // null.
    return new SecureLineInitializer(contextProvider.get(), settingsProvider.get(), listenerProvider.get(), prerequisitesProvider.get(), vpnEnabledProvider.get());
  }

  /**
   * This static entry point only stores the providers and does not call any of them yet.
   */
  public static SecureLineInitializerFactory create(Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider, Provider<VpnController> listenerProvider,
      Provider<SecureLinePrerequisites> prerequisitesProvider,
      Provider<Boolean> vpnEnabledProvider) {
    return new SecureLineInitializerFactory(contextProvider, settingsProvider, listenerProvider, prerequisitesProvider, vpnEnabledProvider);
  }
}
