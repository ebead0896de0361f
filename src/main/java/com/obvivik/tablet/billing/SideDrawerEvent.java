/*
 * Side-drawer event: the no-argument form records the drawer opening, and the string form records
 * a tap with that string as detail.
 */
package com.obvivik.tablet.billing;

public class SideDrawerEvent extends TrackingEvent {

    public SideDrawerEvent(String action) {
        super("side_drawer", "tapped", action);
    }

    public SideDrawerEvent() {
        super("side_drawer", "opened");
    }
}
