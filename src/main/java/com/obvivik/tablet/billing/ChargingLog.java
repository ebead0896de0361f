/*
 * The charging screen's log.
 */
package com.obvivik.tablet.billing;

public final class ChargingLog {

    public static final TaggedLogger LOGGER = new TaggedLogger("Charging");

    private ChargingLog() {
    }
}
