/*
 * Carries no data; toString returns a fixed label for logging.
 */
package com.obvivik.tablet.billing;

public class CallBlockingMigrationDoneEvent {

    @Override
    public String toString() {
        return "CallBlockingMigrationDoneEvent{}";
    }

}
