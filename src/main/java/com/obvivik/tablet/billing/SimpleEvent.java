/*
 * Event carrying only a session name and creation time, built through create and returned as
 * BaseEvent.
 */
package com.obvivik.tablet.billing;

public class SimpleEvent extends BaseEvent {
    private SimpleEvent(String theSession) {
        super(theSession);
    }

    public static BaseEvent create(String theSession) {
        return new SimpleEvent(theSession);
    }

}
