/*
 * Fixed call-blocker event for adding a custom number as a blocked item.
 */
package com.obvivik.tablet.billing;

public class CallBlockerCustomNumberAddedEvent extends TrackingEvent {

    public CallBlockerCustomNumberAddedEvent() {
        super("call_blocker", "item_added", "custom_number");
    }
}
