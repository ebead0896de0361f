/*
 * Fixed app-locking event for the popup shown on an unsupported device.
 */
package com.obvivik.tablet.billing;

public class AppLockUnsupportedDeviceEvent extends TrackingEvent {

    public AppLockUnsupportedDeviceEvent() {
        super("applocking", "popup_shown", "unsupported_device");
    }
}
