/*
 * Dagger factory that produces a ReadyChecker by handing a ChargingScreenChecker from its provider
 * to FlavoredModule.provideReadyChecker.
 */
package com.avast.android.mobilesecurity.flavored;

import com.obvivik.tablet.billing.ReadyChecker;
import com.avast.android.mobilesecurity.app.settings.ChargingScreenChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlavoredReadyCheckerFactory implements Factory {
  private final FlavoredModule module;
  private final Provider<ChargingScreenChecker> provider;

  public FlavoredReadyCheckerFactory(FlavoredModule module, Provider<ChargingScreenChecker> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    return getReadyChecker();
  }

  /**
   * Each call fetches a checker from the provider and asks the module again; if the module returns
   * null, checkNotNull throws with the message instead of returning null.
   */
  public ReadyChecker getReadyChecker() {
    return Preconditions.checkNotNull(
        module.provideReadyChecker(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlavoredReadyCheckerFactory create(FlavoredModule module,
      Provider<ChargingScreenChecker> provider) {
    return new FlavoredReadyCheckerFactory(module, provider);
  }
}
