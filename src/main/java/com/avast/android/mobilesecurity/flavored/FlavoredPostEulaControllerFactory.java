/*
 * Dagger factory that produces a PostEulaController by passing an ApplicationContextHolder from its provider
 * to FlavoredModule.providePostEulaController.
 */
package com.avast.android.mobilesecurity.flavored;

import com.obvivik.tablet.billing.PostEulaController;
import com.avast.android.mobilesecurity.app.main.ApplicationContextHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlavoredPostEulaControllerFactory implements Factory {
  private final FlavoredModule module;
  private final Provider<ApplicationContextHolder> provider;

  public FlavoredPostEulaControllerFactory(FlavoredModule module,
      Provider<ApplicationContextHolder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    return getPostEulaController();
  }

  /**
   * Each call fetches the holder from the provider and calls the module again, with no caching
   * here; a null result from the module makes checkNotNull throw with the given message.
   */
  public PostEulaController getPostEulaController() {
    return Preconditions.checkNotNull(
        module.providePostEulaController(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlavoredPostEulaControllerFactory create(FlavoredModule module,
      Provider<ApplicationContextHolder> provider) {
    return new FlavoredPostEulaControllerFactory(module, provider);
  }
}
