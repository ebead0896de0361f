/*
 * Tracking event that always passes "popup-new-network" to TrackingEvent with the caller's
 * parameter.
 */
package com.obvivik.tablet.billing;

public class NewNetworkSource extends TrackingEvent {

    public NewNetworkSource(String param) {
        super("popup-new-network", param);
    }
}
