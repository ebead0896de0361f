/*
 * Supplies the Product description by passing a Context and the current BurgerConfig to
 * BurgerRequestModule.buildProductInfo. The Context is needed there to read the app's version
 * code.
 */
package com.avast.android.burger.internal.di;

import android.content.Context;

import com.avast.analytics.burger.proto.BurgerProto.Product;
import com.avast.android.burger.BurgerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory factory} for the {@link Product} instances.
 */
public final class ProductInfoFactory implements Factory<Product> {
  private final BurgerRequestModule module;
  private final Provider<Context> contextProvider;
  private final Provider<BurgerConfig> configProvider;

  public ProductInfoFactory(BurgerRequestModule module, Provider<Context> contextProvider, Provider<BurgerConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override public Product get() {
    return provideProductInfo();
  }

  /**
   * Context is fetched before config, and both are fetched anew on each call. An
   * IllegalArgumentException from a missing product version passes straight through, alongside the
   * null check.
   */
  public Product provideProductInfo() {
    return Preconditions.checkNotNull(module.buildProductInfo(contextProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Product> create(BurgerRequestModule module, Provider<Context> contextProvider, Provider<BurgerConfig> configProvider) {
    return new ProductInfoFactory(module, contextProvider, configProvider);
  }
}
