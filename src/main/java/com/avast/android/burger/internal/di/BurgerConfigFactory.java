/*
 * Supplies BurgerConfig by taking a ConfigAccessor from its provider and asking
 * ConfigModule.getBurger to read the config out of it. get() forwards to provideBurgerConfig(),
 * and create() wraps the constructor.
 */
package com.avast.android.burger.internal.di;

import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.config.ConfigAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory factory} for the {@link BurgerConfig} instances.
 */
public final class BurgerConfigFactory implements Factory<BurgerConfig> {
  private final ConfigModule module;
  private final Provider<ConfigAccessor> accessorProvider;

  public BurgerConfigFactory(ConfigModule module, Provider<ConfigAccessor> accessorProvider) {
    assert module != null;
    this.module = module;
    assert accessorProvider != null;
    this.accessorProvider = accessorProvider;
  }

  @Override public BurgerConfig get() {
    return provideBurgerConfig();
  }

  /**
   * The accessor is fetched again on each call, so the returned config is whatever the accessor
   * holds at that moment. A null from the module becomes a NullPointerException.
   */
  public BurgerConfig provideBurgerConfig() {
    return Preconditions.checkNotNull(module.getBurger(accessorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BurgerConfig> create(ConfigModule module, Provider<ConfigAccessor> accessorProvider) {
    return new BurgerConfigFactory(module, accessorProvider);
  }
}
