/*
 * Charging-duration analytics event; only the last type element differs from the start and
 * percentage events.
 */
package com.obvivik.tablet.billing;

public class ChargingDurationEvent extends ChargingBurgerEvent {
    private static final int[] eventType = new int[] {0x30, 0x01, 0x01};
    public ChargingDurationEvent(ChargingState event) {
        super(eventType, event);
    }
}
