/*
 * Posted on the bus when the firewall was turned on (its rules applied) or off.
 */
package com.obvivik.tablet.billing;

public final class FirewallStateEvent {

    private final boolean mEnabled;

    public FirewallStateEvent(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
