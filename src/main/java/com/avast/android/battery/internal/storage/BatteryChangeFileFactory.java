/*
 * Supplies the storage directory File by passing the current Context to the module's
 * provideFilesDir. A null result fails at once with NullPointerException from
 * Preconditions.checkNotNull instead of reaching BatteryChangeFileStorage.
 */
package com.avast.android.battery.internal.storage;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class BatteryChangeFileFactory implements Factory<File> {
  private final BatteryChangesStorageModule module;
  private final Provider<Context> contextProvider;

  public BatteryChangeFileFactory(BatteryChangesStorageModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return Preconditions.checkNotNull(
        module.provideFilesDir(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the same module and context provider; the constructor asserts only run when assertions
   * are enabled.
   */
  public static Factory<File> create(BatteryChangesStorageModule module, Provider<Context> contextProvider) {
    return new BatteryChangeFileFactory(module, contextProvider);
  }
}
