/*
 * Dagger factory that produces a NetworkThreatHandler by feeding a MatrixCardResolver from its
 * provider into FlavoredModule.provideNetworkThreatHandler.
 */
package com.avast.android.mobilesecurity.flavored;

import com.obvivik.tablet.billing.MatrixCardResolver;
import com.obvivik.tablet.billing.NetworkThreatHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlavoredNetworkThreatHandlerFactory implements Factory {
  private final FlavoredModule module;
  private final Provider<MatrixCardResolver> provider;

  public FlavoredNetworkThreatHandlerFactory(FlavoredModule module, Provider<MatrixCardResolver> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    return getNetworkThreatHandler();
  }

  /**
   * Nothing is cached here: every call gets a resolver from the provider and invokes the module
   * again, and if the module returns null, checkNotNull throws with the supplied message.
   */
  public NetworkThreatHandler getNetworkThreatHandler() {
    return Preconditions.checkNotNull(
        module.provideNetworkThreatHandler(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlavoredNetworkThreatHandlerFactory create(FlavoredModule module,
      Provider<MatrixCardResolver> provider) {
    return new FlavoredNetworkThreatHandlerFactory(module, provider);
  }
}
