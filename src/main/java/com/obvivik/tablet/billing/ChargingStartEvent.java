/*
 * Charging-start analytics event; ChargingEventReporter sends it with an all-zero ChargingState
 * payload.
 */
package com.obvivik.tablet.billing;

public class ChargingStartEvent extends ChargingBurgerEvent {
    private static final int[] eventType = new int[] {0x30, 1, 0};
    public ChargingStartEvent(ChargingState event) {
        super(eventType, event);
    }
}
