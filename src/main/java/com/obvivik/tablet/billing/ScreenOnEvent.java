/*
 * Payload-free event; its type is the whole message.
 */
package com.obvivik.tablet.billing;

public class ScreenOnEvent {
    @Override
    public String toString() {
        return "ScreenOnEvent{}";
    }
}
