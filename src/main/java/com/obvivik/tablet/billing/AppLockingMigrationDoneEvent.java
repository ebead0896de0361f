/*
 * Carries no data; toString returns a fixed label for logging.
 */
package com.obvivik.tablet.billing;

/**
 * Event fired when the app locking migration is finished.
 */
public class AppLockingMigrationDoneEvent {

    @Override
    public String toString() {
        return "AppLockingMigrationDoneEvent{}";
    }

}
