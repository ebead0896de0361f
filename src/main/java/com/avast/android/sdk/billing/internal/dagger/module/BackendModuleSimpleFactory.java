/*
 * Dagger factory for BackendExceptionMapper; it has no dependencies, and each get() calls the
 * module, which creates a new mapper.
 */
package com.avast.android.sdk.billing.internal.dagger.module;

import com.obvivik.tablet.billing.BackendExceptionMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackendModuleSimpleFactory implements Factory {
  private final BackendModule module;

  public BackendModuleSimpleFactory(BackendModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideSimpleHolder();
  }

  public BackendExceptionMapper provideSimpleHolder() {
    // Throws if the module returns null.
    return Preconditions.checkNotNull(
        module.provideSimpleHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BackendModuleSimpleFactory create(BackendModule module) {
    return new BackendModuleSimpleFactory(module);
  }
}
