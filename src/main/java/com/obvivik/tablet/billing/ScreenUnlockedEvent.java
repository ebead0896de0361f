/*
 * Payload-free event; receivers act on its type alone.
 */
package com.obvivik.tablet.billing;

public class ScreenUnlockedEvent {
    @Override
    public String toString() {
        return "ScreenUnlockedEvent{}";
    }
}
