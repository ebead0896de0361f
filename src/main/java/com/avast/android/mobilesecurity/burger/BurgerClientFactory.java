package com.avast.android.mobilesecurity.burger;

import com.avast.android.burger.BurgerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BurgerClientFactory implements Factory<BurgerClient> {
  private final BurgerModule module;

  private final Provider<BurgerEventLogger> loggerProvider;

  public BurgerClientFactory(BurgerModule module, Provider<BurgerEventLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BurgerClient get() {
    return Preconditions.checkNotNull(module.provideLogger(loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BurgerClientFactory create(BurgerModule module, Provider<BurgerEventLogger> loggerProvider) {
    return new BurgerClientFactory(module, loggerProvider);
  }
}
