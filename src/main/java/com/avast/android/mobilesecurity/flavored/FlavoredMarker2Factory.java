/*
 * Dagger factory that produces a Marker2 by passing an ApplicationContextHolder from its provider
 * to FlavoredModule.provideMarker2.
 */
package com.avast.android.mobilesecurity.flavored;

import com.obvivik.tablet.billing.Marker2;
import com.avast.android.mobilesecurity.app.main.ApplicationContextHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlavoredMarker2Factory implements Factory {
  private final FlavoredModule module;
  private final Provider<ApplicationContextHolder> provider;

  public FlavoredMarker2Factory(FlavoredModule module,
      Provider<ApplicationContextHolder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    return getMarker2();
  }

  /**
   * Each call fetches the holder from the provider and calls the module again, with no caching
   * here; a null result from the module makes checkNotNull throw with the given message.
   */
  public Marker2 getMarker2() {
    return Preconditions.checkNotNull(
        module.provideMarker2(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlavoredMarker2Factory create(FlavoredModule module,
      Provider<ApplicationContextHolder> provider) {
    return new FlavoredMarker2Factory(module, provider);
  }
}
