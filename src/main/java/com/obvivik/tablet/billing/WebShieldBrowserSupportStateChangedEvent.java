/*
 * Holds one flag fixed at construction; getVulnerable reads it and toString prints it, so the
 * event can be posted and logged with no further state.
 */
package com.obvivik.tablet.billing;

/**
 * Event fired when the Web Shield browser support state changes.
 */
public class WebShieldBrowserSupportStateChangedEvent {
    private final boolean mIsVulnerable;

    public WebShieldBrowserSupportStateChangedEvent(boolean isVulnerable) {
        this.mIsVulnerable = isVulnerable;
    }

    public boolean getVulnerable() {
        return mIsVulnerable;
    }

    @Override
    public String toString() {
        return "WebShieldBrowserSupportStateChangedEvent{" +
                "mIsVulnerable=" + mIsVulnerable +
                '}';
    }
}
