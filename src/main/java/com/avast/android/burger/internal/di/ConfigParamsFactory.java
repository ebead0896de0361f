/*
 * Supplies the list of custom request parameters by passing the current BurgerConfig to
 * BurgerRequestModule.buildConfigParams.
 */
package com.avast.android.burger.internal.di;

import com.avast.analytics.burger.proto.BurgerProto.CustomParam;
import com.avast.android.burger.BurgerConfig;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory factory} for the {@link List} of {@link CustomParam} instances.
 */
public final class ConfigParamsFactory implements Factory<List<CustomParam>> {
  private final BurgerRequestModule module;
  private final Provider<BurgerConfig> configProvider;

  public ConfigParamsFactory(BurgerRequestModule module, Provider<BurgerConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override public List<CustomParam> get() {
    return provideConfigParams();
  }

  /**
   * A new ArrayList is built on every call, so changes a caller makes to one result do not carry
   * into later calls. buildConfigParams always adds the configVersion entry first, so the list is
   * never empty.
   */
  public List<CustomParam> provideConfigParams() {
    return Preconditions.checkNotNull(module.buildConfigParams(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<CustomParam>> create(BurgerRequestModule module, Provider<BurgerConfig> configProvider) {
    return new ConfigParamsFactory(module, configProvider);
  }
}
