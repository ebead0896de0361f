package com.avast.android.mobilesecurity.burger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BurgerEventSinkFactory implements Factory<BurgerEventSink> {
  private final BurgerModule module;

  private final Provider<BurgerEventLogger> loggerProvider;

  public BurgerEventSinkFactory(BurgerModule module, Provider<BurgerEventLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BurgerEventSink get() {
    return Preconditions.checkNotNull(module.provideEventSink(loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BurgerEventSinkFactory create(BurgerModule module, Provider<BurgerEventLogger> loggerProvider) {
    return new BurgerEventSinkFactory(module, loggerProvider);
  }
}
