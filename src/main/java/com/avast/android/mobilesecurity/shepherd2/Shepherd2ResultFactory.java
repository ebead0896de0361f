/*
 * Supplies a ShepherdResult by handing a freshly requested Shepherd2Manager to
 * Shepherd2Module.provideShepherdResult on every get call.
 */
package com.avast.android.mobilesecurity.shepherd2;

import com.obvivik.tablet.billing.ShepherdResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Shepherd2ResultFactory implements Factory<ShepherdResult> {
  private final Shepherd2Module module;

  private final Provider<Shepherd2Manager> shepherdProvider;

  public Shepherd2ResultFactory(Shepherd2Module module,
      Provider<Shepherd2Manager> shepherdProvider) {
    this.module = module;
    this.shepherdProvider = shepherdProvider;
  }

  @Override
  public ShepherdResult get() {
    return provide();
  }

  public ShepherdResult provide() {
    // A null result from the module becomes a NullPointerException here, so provide either returns
    // a non-null ShepherdResult or throws.
    return Preconditions.checkNotNull(module.provideShepherdResult(shepherdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider only; nothing is resolved.
   */
  public static Shepherd2ResultFactory create(Shepherd2Module module,
      Provider<Shepherd2Manager> shepherdProvider) {
    return new Shepherd2ResultFactory(module, shepherdProvider);
  }
}
