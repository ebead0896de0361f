/*
 * Tracking event of the usage-access prompt (the grant button, the privacy policy link), named by
 * the action.
 */
package com.obvivik.tablet.billing;

public class UsageAccessEvent extends NamedTrackingEvent {

    public UsageAccessEvent(String name) {
        super(name);
    }
}
