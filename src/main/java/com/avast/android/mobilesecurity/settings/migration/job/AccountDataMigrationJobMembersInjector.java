/*
 * Members injection of AccountDataMigrationJob: its account connector.
 */
package com.avast.android.mobilesecurity.settings.migration.job;

import com.avast.android.mobilesecurity.app.account.UaCloudConnector;

public final class AccountDataMigrationJobMembersInjector {

    private AccountDataMigrationJobMembersInjector() {
    }

    public static void injectUaCloudConnector(AccountDataMigrationJob instance, UaCloudConnector uaCloudConnector) {
        instance.mAvgAccountMigrationHelper = uaCloudConnector;
    }
}
