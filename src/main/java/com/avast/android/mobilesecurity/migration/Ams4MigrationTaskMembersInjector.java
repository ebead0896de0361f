/*
 * Sets the injected fields of an Ams4MigrationTask.
 */
package com.avast.android.mobilesecurity.migration;

import com.avast.android.mobilesecurity.applocking.AppLockDataMigrator;
import com.avast.android.mobilesecurity.callblock.LegacyBlackListMigrator;

public final class Ams4MigrationTaskMembersInjector {

    private Ams4MigrationTaskMembersInjector() {
    }

    public static void injectAppLockingMigrationHelper(Ams4MigrationTask instance, AppLockDataMigrator helper) {
        instance.appLockingMigrationHelper = helper;
    }

    public static void injectCallBlockingMigrationHelper(Ams4MigrationTask instance, LegacyBlackListMigrator helper) {
        instance.callBlockingMigrationHelper = helper;
    }
}
