/*
 * Fixed call-blocker event for adding all hidden numbers as one item.
 */
package com.obvivik.tablet.billing;

public class CallBlockerHiddenNumbersAddedEvent extends TrackingEvent {

    public CallBlockerHiddenNumbersAddedEvent() {
        super("call_blocker", "item_added", "all_hidden_numbers");
    }
}
