/*
 * Runs at the first start of a new version: when the settings of the older program are found
 * (its EULA was accepted, as the checker reads it from the old preferences), it starts
 * AvgSettingsMigrationService, which carries those settings over; otherwise it does nothing.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.Intent;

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
            return;
        }
        context.startService(new Intent(context, AvgSettingsMigrationService.class));
    }
}
