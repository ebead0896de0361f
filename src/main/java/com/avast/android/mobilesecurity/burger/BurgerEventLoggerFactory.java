package com.avast.android.mobilesecurity.burger;

import com.avast.android.burger.Burger;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BurgerEventLoggerFactory implements Factory<BurgerEventLogger> {
  private final Provider<Burger> burgerProvider;

  public BurgerEventLoggerFactory(Provider<Burger> burgerProvider) {
    this.burgerProvider = burgerProvider;
  }

  @Override
  public BurgerEventLogger get() {
    return new BurgerEventLogger(DoubleCheck.lazy(burgerProvider));
  }

  public static BurgerEventLoggerFactory create(Provider<Burger> burgerProvider) {
    return new BurgerEventLoggerFactory(burgerProvider);
  }
}
