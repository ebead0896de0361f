/*
 * Runs at the first start of a new version: when the settings of the older program are found (its
 * EULA was accepted, as the checker reads it from the old preferences), it starts
 * AvgSettingsMigrationService, which marks the migration done and carries them over; a new install
 * only marks the migration done.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.Intent;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.settings.migration.MigrationSettings;
import com.avast.android.mobilesecurity.settings.migration.service.AvgSettingsMigrationService;

public class SettingsMigratorImpl implements Task {

    private final Context context;
    private final MigrationSettings checker;

    public SettingsMigratorImpl(Context context, MigrationSettings checker) {
        this.context = context;
        this.checker = checker;
    }

    @Override
    public void run() {
        if (!checker.isEulaDone()) {
            FeatureTags.dataMigration.info("No settings of an older version found, nothing to migrate.");
            // done without the service, whose migrations and closing scan (origin 1) are an update's
            MobileSecurityApplication.getComponent(context).getSettings().getMainSettings().setMigrationDone(true);
            return;
        }
        // the service marks the migration done (the app locking list waits for that) and runs each migration that applies
        context.startService(new Intent(context, AvgSettingsMigrationService.class));
    }
}
