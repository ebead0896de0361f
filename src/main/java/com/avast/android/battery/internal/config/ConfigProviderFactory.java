/*
 * Wraps ConfigProviderModule.provideConfigHolder as a Dagger Factory; every get() asks the module
 * again without caching, and a null holder fails with a NullPointerException. The component uses
 * this factory for the ConfigHolder binding, separate from its ConfigProvider binding.
 */
package com.avast.android.battery.internal.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProviderFactory implements Factory<ConfigHolder> {
  private final ConfigProviderModule module;

  @Override
  public ConfigHolder get() {  
    return provideConfig();
  }

  public ConfigProviderFactory(ConfigProviderModule module) {  
    assert module != null;
    this.module = module;
  }

  public ConfigHolder provideConfig(){  
    return Preconditions.checkNotNull(
        module.provideConfigHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigHolder> create(ConfigProviderModule module) {  
    return new ConfigProviderFactory(module);
  }
}
