/*
 * Tracks call-blocker activation, with detail "enabled" or "disabled" according to the flag.
 */
package com.obvivik.tablet.billing;

public class CallBlockerActivationEvent extends TrackingEvent {

    public CallBlockerActivationEvent(boolean enabled) {
        super("call_blocker", "activation", enabled ? "enabled" : "disabled");
    }
}
