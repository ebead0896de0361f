/*
 * Receives the end of the call filter's migration from CallBlockingMigrationService: the older
 * program's black list is now in the call block database, so the migration is marked done and
 * CallBlockingMigrationDoneEvent goes out (the black list screen's loader waits for either).
 */
package com.avast.android.mobilesecurity.migration;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.CallBlockingMigrationDoneEvent;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;

import javax.inject.Inject;

public class CallBlockingMigrationReceiver {

    private final AppSettings settings;
    private final EventBus bus;

    @Inject
    public CallBlockingMigrationReceiver(AppSettings settings, EventBus bus) {
        this.settings = settings;
        this.bus = bus;
    }

    public void onMigrationDone(int migratedItems) {
        FeatureTags.dataMigration.info("Call filter migration done: %d black list entries.", migratedItems);
        settings.getCallFilterSettings().setMigrationDone(true);
        bus.post(new CallBlockingMigrationDoneEvent());
    }
}
