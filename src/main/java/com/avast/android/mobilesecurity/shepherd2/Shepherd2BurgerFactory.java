/*
 * Supplies BurgerSettings by resolving a Shepherd2Manager, an EventBus and AppSettings and passing
 * them to Shepherd2Module.provideBurger. No result is cached, so every get call runs provideBurger
 * again with whatever the providers return at that moment.
 */
package com.avast.android.mobilesecurity.shepherd2;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.burger.BurgerSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Shepherd2BurgerFactory implements Factory<BurgerSettings> {
  private final Shepherd2Module module;

  private final Provider<Shepherd2Manager> shepherdProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppSettings> settingsProvider;

  public Shepherd2BurgerFactory(Shepherd2Module module,
      Provider<Shepherd2Manager> shepherdProvider, Provider<EventBus> eventBusProvider,
      Provider<AppSettings> settingsProvider) {
    this.module = module;
    this.shepherdProvider = shepherdProvider;
    this.eventBusProvider = eventBusProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BurgerSettings get() {
    return provide();
  }

  public BurgerSettings provide() {
    // checkNotNull throws a NullPointerException carrying this message if provideBurger returns
    // null, so callers never receive a null BurgerSettings from here.
    return Preconditions.checkNotNull(module.provideBurger(shepherdProvider.get(), eventBusProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves nothing; it only pairs the module with the providers.
   */
  public static Shepherd2BurgerFactory create(Shepherd2Module module,
      Provider<Shepherd2Manager> shepherdProvider, Provider<EventBus> eventBusProvider,
      Provider<AppSettings> settingsProvider) {
    return new Shepherd2BurgerFactory(module, shepherdProvider, eventBusProvider, settingsProvider);
  }
}
