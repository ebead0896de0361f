/*
 * Side-drawer item event with the package as detail; the action is "item_open" when opened and
 * "item_install" otherwise.
 */
package com.obvivik.tablet.billing;

public class SideDrawerItemEvent extends TrackingEvent {

    public SideDrawerItemEvent(String packageName, boolean isOpened) {
        super("side_drawer", isOpened ? "item_open" : "item_install", packageName);
    }
}
