/*
 * Carries the new on/off value of the app locking setting; toString prints it for logs, e.g.
 * AppLockingEnabledChangedEvent{mEnabled=true}.
 */
package com.obvivik.tablet.billing;

/**
 * Event informing listeners that the 'Application Locking Enabled' setting has changed.
 * 
 */
public class AppLockingEnabledChangedEvent {

	private boolean mEnabled;

	public AppLockingEnabledChangedEvent(boolean enabled) {
		mEnabled = enabled;
	}

    @Override
    public String toString() {
        return "AppLockingEnabledChangedEvent{" +
                "mEnabled=" + mEnabled +
                '}';
    }
}
