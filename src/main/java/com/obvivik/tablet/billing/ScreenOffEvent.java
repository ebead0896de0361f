/*
 * Payload-free event; subscribers react to its type alone.
 */
package com.obvivik.tablet.billing;

public class ScreenOffEvent {
    @Override
    public String toString() {
        return "ScreenOffEvent{}";
    }
}
