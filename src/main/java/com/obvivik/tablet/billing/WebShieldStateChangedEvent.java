/*
 * Adds no state of its own: the flag goes to EnabledStateEvent, and toString wraps that class's
 * text in this class name.
 */
package com.obvivik.tablet.billing;

/**
 * Event thrown when Web Shield state changes.
 *
 */
public class WebShieldStateChangedEvent extends EnabledStateEvent {

    public WebShieldStateChangedEvent(boolean enabled) {
        super(enabled);
    }

    @Override
    public String toString() {
        return "WebShieldStateChangedEvent{" +
                super.toString() +
                "}";
    }
}
