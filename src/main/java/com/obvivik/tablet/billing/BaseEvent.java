/*
 * Base for billing events: it stores the session name, read through getSessionName, and records
 * the creation time in milliseconds at construction.
 */
package com.obvivik.tablet.billing;

public abstract class BaseEvent {

    private final long creationTime;
    protected String sessionName;

    public BaseEvent(String sessionName) {
        this.sessionName = sessionName;
        this.creationTime = System.currentTimeMillis();
    }

    public String getSessionName() {
        return sessionName;
    }
}
