/*
 * Starts an account connection when run and, when told the connection state is not connected,
 * schedules AccountDataMigrationJob; a connected state triggers nothing here.
 */
package com.obvivik.tablet.billing;

import com.avast.android.account.AvastAccountManager;
import com.avast.android.mobilesecurity.app.account.UaCloudConnector;
import com.avast.android.mobilesecurity.settings.migration.Migration;
import com.avast.android.mobilesecurity.settings.migration.job.AccountDataMigrationJob;

import javax.inject.Inject;

/**
 * Connects to account and schedules {@link AccountDataMigrationJob} if not connected.
 */
public class AccountMigration extends Migration implements UaCloudConnector.Listener {

    private UaCloudConnector connector;
    private final AvastAccountManager accountManager;

    @Inject
    public AccountMigration(UaCloudConnector connector) {
        this.connector = connector;
        accountManager = AvastAccountManager.getInstance();
    }

    @Override
    public void run() {
        // Passes itself as the listener, so the outcome arrives later through
        // onConnectionStateChanged rather than as a return value.
        connector.connect(accountManager, this);
    }

    @Override
    public void onConnectionStateChanged(boolean connected) {
        if (!connected) {
            AccountDataMigrationJob.schedule();
        }
    }
}
