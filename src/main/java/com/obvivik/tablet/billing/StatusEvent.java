/*
 * Adds to BaseEvent a status string that each subclass supplies.
 */
package com.obvivik.tablet.billing;

public abstract class StatusEvent extends BaseEvent {

    public StatusEvent(String sessionName) {
        super(sessionName);
    }

    public abstract String getStatus();
}
