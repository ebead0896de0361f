/*
 * Supplies the Context held by AppModule, and throws a NullPointerException if the module was
 * built with a null Context.
 */
package com.avast.android.burger.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory factory} for the {@link Context} instances.
 */
public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Context get() {
    return provideContext();
  }

  /**
   * Returns the same stored Context on every call rather than creating one.
   */
  public Context provideContext() {
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}
