/*
 * Supplies the ConfigAccessor by asking ConfigModule.createConfig for one, which wraps the
 * module's BurgerConfig in a ConfigHolder. It has no providers of its own.
 */
package com.avast.android.burger.internal.di;

import com.avast.android.burger.internal.config.ConfigAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory factory} for the {@link ConfigAccessor} instances.
 */
public final class ConfigFactory implements Factory<ConfigAccessor> {
  private final ConfigModule module;

  public ConfigFactory(ConfigModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public ConfigAccessor get() {
    return provideConfig();
  }

  /**
   * Each call creates a new holder, so two calls give separate accessor objects over the same
   * config.
   */
  public ConfigAccessor provideConfig() {
    return Preconditions.checkNotNull(module.createConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigAccessor> create(ConfigModule module) {
    return new ConfigFactory(module);
  }
}
