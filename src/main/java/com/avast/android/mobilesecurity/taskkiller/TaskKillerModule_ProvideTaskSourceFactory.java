/*
 * Dagger factory that supplies the IgnoredPackageList binding by calling provideTaskSource on the
 * TaskKillerModule it was built with, through create() or the constructor, each time get() is
 * called.
 */
package com.avast.android.mobilesecurity.taskkiller;

import com.obvivik.tablet.billing.IgnoredPackageList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskKillerModule_ProvideTaskSourceFactory implements Factory<IgnoredPackageList> {
  private final TaskKillerModule module;

  public TaskKillerModule_ProvideTaskSourceFactory(TaskKillerModule module) {
    this.module = module;
  }

  @Override 
  public IgnoredPackageList get() {
    return provideTaskSource();
  }

  public IgnoredPackageList provideTaskSource() {
    // A null from the module method throws a NullPointerException with this message instead of
    // reaching the consumer.
    return Preconditions.checkNotNull(
        module.provideTaskSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TaskKillerModule_ProvideTaskSourceFactory create(TaskKillerModule module) {
    return new TaskKillerModule_ProvideTaskSourceFactory(module);
  }
}
