/*
 * Accessibility-service grant event built with TrackingEvent's five-argument constructor.
 */
package com.obvivik.tablet.billing;

public class AccessibilityGrantedEvent extends TrackingEvent {

    public AccessibilityGrantedEvent() {
        super("accessibility_service", "granted", "disabled_webshield", null, false);
    }
}
