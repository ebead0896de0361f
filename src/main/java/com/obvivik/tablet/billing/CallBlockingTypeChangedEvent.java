/*
 * Carries no data, so receivers learn only that the call blocking type changed.
 */
package com.obvivik.tablet.billing;

/**
 * Event informing listeners that the 'Call Blocking Type' setting has changed.
 *
 */
public class CallBlockingTypeChangedEvent {

    @Override
    public String toString() {
        return "CallBlockingTypeChangedEvent{}";
    }
}
