/*
 * Supplies the client Identity by passing the current BurgerConfig to
 * BurgerRequestModule.buildClientInfo. get() forwards to provideClientInfo(), and create() wraps
 * the constructor.
 */
package com.avast.android.burger.internal.di;

import com.avast.analytics.burger.proto.BurgerProto.Identity;
import com.avast.android.burger.BurgerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory factory} for the {@link Identity} instances.
 */
public final class ClientInfoFactory implements Factory<Identity> {
  /**
   * Nothing is cached. Every get() rebuilds Identity from the current config.
   */
  private final BurgerRequestModule module;
  private final Provider<BurgerConfig> configProvider;

  public ClientInfoFactory(BurgerRequestModule module, Provider<BurgerConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override public Identity get() {
    return provideClientInfo();
  }

  /**
   * Besides the null check, this call passes on the IllegalArgumentException that buildClientInfo
   * throws when the config lacks a GUID or profile id.
   */
  public Identity provideClientInfo() {
    return Preconditions.checkNotNull(module.buildClientInfo(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Identity> create(BurgerRequestModule module, Provider<BurgerConfig> configProvider) {
    return new ClientInfoFactory(module, configProvider);
  }
}
