/*
 * Bindings of the settings migration: the old program's EULA state is read by
 * TosScreenMigration. The set of migrations that AvgSettingsMigrationService runs is assembled by
 * the component (createSettingsMigrations).
 */
package com.avast.android.mobilesecurity.settings.migration;

import com.obvivik.tablet.billing.TosScreenMigration;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsMigrationModule {

    @Provides
    MigrationSettings provideMigrationSettings(TosScreenMigration migration) {
        return migration;
    }
}
