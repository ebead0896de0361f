/*
 * Payload-free event; only its type and fixed toString carry meaning.
 */
package com.obvivik.tablet.billing;

public class LocaleChangedEvent {
    @Override
    public String toString() {
        return "LocaleChangedEvent{}";
    }
}
