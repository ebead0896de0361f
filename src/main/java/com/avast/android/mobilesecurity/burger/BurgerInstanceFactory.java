package com.avast.android.mobilesecurity.burger;

import com.avast.android.burger.Burger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BurgerInstanceFactory implements Factory<Burger> {
  private final BurgerModule module;

  private final Provider<BurgerManager> managerProvider;

  public BurgerInstanceFactory(BurgerModule module, Provider<BurgerManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public Burger get() {
    return Preconditions.checkNotNull(module.provideBurger(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BurgerInstanceFactory create(BurgerModule module, Provider<BurgerManager> managerProvider) {
    return new BurgerInstanceFactory(module, managerProvider);
  }
}
