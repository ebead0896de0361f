/*
 * Dagger module supplying the settings migrator and a singleton flag read from MigrationSettings.
 */
package com.avast.android.mobilesecurity.settings.migration;

import android.content.Context;

import com.obvivik.tablet.billing.SettingsMigratorImpl;
import com.obvivik.tablet.billing.Task;
import com.avast.android.dagger.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(includes = {SettingsMigrationModule.class})
public class CommonMigrationModule {

  @Provides
  Task provideMigrator(@Application Context context, MigrationSettings checker) {
    return new SettingsMigratorImpl(context, checker);
  }

  // Singleton, so isEulaDone is read once per component, and later changes are not seen by
  // anything injecting this flag.
  @Singleton
  @Provides
  @Named("old_version_eula_setting")
  boolean provideOldVersionEula(MigrationSettings checker) {
    return checker.isEulaDone();
  }
}
