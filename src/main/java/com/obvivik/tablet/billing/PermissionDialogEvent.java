/*
 * Appends "permission_dialog" to the given action with no separator, so "vpn_" gives
 * "vpn_permission_dialog".
 */
package com.obvivik.tablet.billing;

public class PermissionDialogEvent extends TrackingEvent {
    public PermissionDialogEvent(String from, String name, String action) {
        super(from, action + "permission_dialog", name);
    }
}
