/*
 * Dagger factory that resolves a VpnControllerImpl and passes it through
 * VpnModule.provideVpnController to supply the VpnController binding.
 */
package com.avast.android.mobilesecurity.vpn;

import com.obvivik.tablet.billing.VpnController;
import com.obvivik.tablet.billing.VpnControllerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnModuleVpnControllerFactory implements Factory {
  private final VpnModule module;

  private final Provider<VpnControllerImpl> sourceProvider;

  public VpnModuleVpnControllerFactory(VpnModule module,
      Provider<VpnControllerImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public Object get() {
    return provide();
  }

  public VpnController provide() {
    // A null from the module fails here with this message instead of being injected. An instance
    // is requested from the source provider on every call, so any reuse depends on that provider.
    return Preconditions.checkNotNull(module.provideVpnController(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VpnModuleVpnControllerFactory create(VpnModule module,
      Provider<VpnControllerImpl> sourceProvider) {
    return new VpnModuleVpnControllerFactory(module, sourceProvider);
  }
}
