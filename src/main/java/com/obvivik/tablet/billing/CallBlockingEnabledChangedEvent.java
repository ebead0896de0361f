/*
 * Carries the new on/off value of the call blocking setting; toString prints it, e.g.
 * CallBlockingEnabledEvent{mEnabled=false}.
 */
package com.obvivik.tablet.billing;

/**
 * Event informing listeners that the 'Call Blocking Enabled' setting has changed.
 *
 */
public class CallBlockingEnabledChangedEvent {

    private final boolean mEnabled;

    public CallBlockingEnabledChangedEvent(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public String toString() {
        return "CallBlockingEnabledEvent{" +
                "mEnabled=" + mEnabled +
                '}';
    }
}
