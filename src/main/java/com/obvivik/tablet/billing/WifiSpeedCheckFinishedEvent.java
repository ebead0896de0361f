/*
 * Marker event with no data; toString always yields the class name followed by empty braces.
 */
package com.obvivik.tablet.billing;

public final class WifiSpeedCheckFinishedEvent {

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("WifiSpeedCheckFinishedEvent{");
        sb.append('}');
        return sb.toString();
    }
}
