/*
 * Fixed app-locking activation event for a PIN that has been set up.
 */
package com.obvivik.tablet.billing;

public class AppLockPinSetUpEvent extends TrackingEvent {

    public AppLockPinSetUpEvent() {
        super("applocking", "activation", "pin_set_up");
    }

}
