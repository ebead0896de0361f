/*
 * Dagger factory that builds a Task by resolving a Context and a MigrationSettings and passing
 * both to the module's provideMigrator.
 */
package com.avast.android.mobilesecurity.settings.migration;

import android.content.Context;

import com.obvivik.tablet.billing.Task;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsMigratorFactory implements Factory<Task> {
  private final CommonMigrationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<MigrationSettings> checkerProvider;

  public SettingsMigratorFactory(CommonMigrationModule module, Provider<Context> contextProvider, Provider<MigrationSettings> checkerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public Task get() {
    // Both providers are resolved on every call. Because provideMigrator is unscoped, each get
    // returns a new Task. A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMigrator(contextProvider.get(), checkerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static SettingsMigratorFactory create(CommonMigrationModule module,
      Provider<Context> contextProvider,
      Provider<MigrationSettings> checkerProvider) {
    return new SettingsMigratorFactory(module, contextProvider, checkerProvider);
  }
}
