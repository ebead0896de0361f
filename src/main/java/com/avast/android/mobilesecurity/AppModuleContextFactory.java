/*
 * Dagger factory that supplies the Context from an AppModule. It calls the module's provideContext
 * on every get and rejects a null result through Preconditions.checkNotNull.
 */
package com.avast.android.mobilesecurity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModuleContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModuleContextFactory create(AppModule module) {
    return new AppModuleContextFactory(module);
  }

  /**
   * Static variant for callers that already hold a module instance; it applies the same null check
   * without creating a factory object.
   */
  public static Context provideContextFromModule(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
