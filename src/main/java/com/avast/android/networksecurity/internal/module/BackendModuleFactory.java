/*
 * Factory that makes a Backend on each get() by calling BackendModule.provideBackend. It keeps no
 * cache of its own, so any single-instance scoping must come from whatever wraps it. A null result
 * fails at once with the given message.
 */
package com.avast.android.networksecurity.internal.module;

import com.obvivik.tablet.billing.Backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackendModuleFactory implements Factory<Backend> {
  private final BackendModule module;

  public BackendModuleFactory(BackendModule module) {
    this.module = module;
  }

  @Override
  public Backend get() {
    return provideBackend();
  }

  public Backend provideBackend() {
    return Preconditions.checkNotNull(
        module.provideBackend(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BackendModuleFactory create(BackendModule module) {
    return new BackendModuleFactory(module);
  }
}
