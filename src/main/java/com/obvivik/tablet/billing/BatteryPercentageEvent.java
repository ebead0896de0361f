/*
 * Battery-percentage analytics event; its type array matches the sibling events except in the last
 * element.
 */
package com.obvivik.tablet.billing;

public class BatteryPercentageEvent extends ChargingBurgerEvent {
    private static final int[] eventType = new int[]{0x30, 1, 2};

    public BatteryPercentageEvent(ChargingState event) {
        super(eventType, event);
    }
}
