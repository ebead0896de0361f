/*
 * Fixed call-blocker event for adding a contact as a blocked item.
 */
package com.obvivik.tablet.billing;

public class CallBlockerContactAddedEvent extends TrackingEvent {

    public CallBlockerContactAddedEvent() {
        super("call_blocker", "item_added", "contact");
    }
}
