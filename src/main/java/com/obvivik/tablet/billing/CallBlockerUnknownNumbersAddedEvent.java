/*
 * Fixed call-blocker event for adding all unknown numbers as one item.
 */
package com.obvivik.tablet.billing;

public class CallBlockerUnknownNumbersAddedEvent extends TrackingEvent {

    public CallBlockerUnknownNumbersAddedEvent() {
        super("call_blocker", "item_added", "all_unknown_numbers");
    }
}
