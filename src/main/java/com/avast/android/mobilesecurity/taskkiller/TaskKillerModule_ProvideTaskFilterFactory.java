/*
 * Dagger factory that supplies the PackageExclusions binding by calling provideTaskFilter on the
 * TaskKillerModule it was built with, through create() or the constructor, each time get() is
 * called.
 */
package com.avast.android.mobilesecurity.taskkiller;

import com.obvivik.tablet.billing.PackageExclusions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskKillerModule_ProvideTaskFilterFactory implements Factory<PackageExclusions> {
  private final TaskKillerModule module;

  public TaskKillerModule_ProvideTaskFilterFactory(TaskKillerModule module) {
    this.module = module;
  }

  @Override 
  public PackageExclusions get() {
    return provideTaskFilter();
  }

  public PackageExclusions provideTaskFilter() {
    // A null from the module method throws a NullPointerException with this message instead of
    // reaching the consumer.
    return Preconditions.checkNotNull(
        module.provideTaskFilter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TaskKillerModule_ProvideTaskFilterFactory create(TaskKillerModule module) {
    return new TaskKillerModule_ProvideTaskFilterFactory(module);
  }
}
