/*
 * Empty marker event; PhoneRepInitializer reacts to it by initializing PhoneRep if that has not
 * happened yet.
 */
package com.obvivik.tablet.billing;

public class PhonePermissionsAcceptedEvent {

    public PhonePermissionsAcceptedEvent() {
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PhonePermissionsAcceptedEvent{");
        sb.append('}');
        return sb.toString();
    }
}
