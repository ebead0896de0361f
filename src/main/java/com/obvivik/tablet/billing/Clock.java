/*
 * The battery saver's source of the current time.
 */
package com.obvivik.tablet.billing;

public class Clock {

    public long now() {
        return System.currentTimeMillis();
    }
}
