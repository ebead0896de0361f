/*
 * Carries the data of the older program (AMS 4) over into this one, the first time the app starts
 * after it replaced that program: the locked apps (AppLockDataMigrator) and the call filter's black
 * list (LegacyBlackListMigrator, run by CallBlockingMigrationService off this thread). Each migrator
 * reads its legacy database only if it is there, so on a fresh install nothing is carried over; the
 * service's receiver then marks the call filter's migration done (its black list screen waits for
 * that).
 */
package com.avast.android.mobilesecurity.migration;

import android.content.Context;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.applocking.AppLockDataMigrator;
import com.avast.android.mobilesecurity.callblock.LegacyBlackListMigrator;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.Task;

import javax.inject.Inject;

public class Ams4MigrationTask implements Task {

    private final Context context;

    @Inject
    AppLockDataMigrator appLockingMigrationHelper;
    @Inject
    LegacyBlackListMigrator callBlockingMigrationHelper;

    public Ams4MigrationTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        MobileSecurityApplication.from(context).getComponent().inject(this);
        int lockedApps = appLockingMigrationHelper.migrate();
        FeatureTags.dataMigration.info("AMS 4 migration: %d locked apps.", lockedApps);
        // The call filter's black list goes over in its own service.
        CallBlockingMigrationService.start(context);
    }
}
