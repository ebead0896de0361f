/*
 * Builds tracking events in the vpn_connection category from a caller's action, with an optional
 * label in the second constructor.
 */
package com.obvivik.tablet.billing;

public class VpnConnectionEvent extends TrackingEvent {

    public VpnConnectionEvent(final String action) {
        super("vpn_connection", action);
    }

    public VpnConnectionEvent(final String action, final String label) {
        super("vpn_connection", action, label);
    }
}
