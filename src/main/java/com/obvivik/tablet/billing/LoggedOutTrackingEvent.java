package com.obvivik.tablet.billing;

/**
 * The user's account was logged out; the action says how.
 */
public class LoggedOutTrackingEvent extends TrackingEvent {

    public LoggedOutTrackingEvent(String action) {
        super("account", action, null, null, false);
    }
}
