/*
 * Fixed app-locking activation event for a pattern that has been set up.
 */
package com.obvivik.tablet.billing;

public class AppLockPatternSetUpEvent extends TrackingEvent {

    public AppLockPatternSetUpEvent() {
        super("applocking", "activation", "pattern_set_up");
    }

}
