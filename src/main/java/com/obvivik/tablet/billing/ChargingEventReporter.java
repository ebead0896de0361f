/*
 * Builds one analytics event per charging occurrence and hands it to burgerClient.addEvent. Each
 * ChargingState carries only the field its event needs and sets the other to zero.
 */
package com.obvivik.tablet.billing;

public class ChargingEventReporter {

    private final com.avast.android.mobilesecurity.burger.BurgerEventSink burgerClient;

    public ChargingEventReporter(com.avast.android.mobilesecurity.burger.BurgerEventSink burgerClient) {
        this.burgerClient = burgerClient;
    }

    public void reportBatteryPercentage(int percentage) {
        // The percentage goes in the first constructor argument and the duration in the second;
        // the start event below leaves both at zero.
        ChargingState event = new ChargingState(percentage, 0l);
        BatteryPercentageEvent burgerEvent = new BatteryPercentageEvent(event);
        burgerClient.addEvent(burgerEvent);
    }

    public void reportChargingDuration(long duration) {
        ChargingState event = new ChargingState(0, duration);
        ChargingDurationEvent burgerEvent = new ChargingDurationEvent(event);
        burgerClient.addEvent(burgerEvent);
    }

    public void reportChargingStart() {
        ChargingState event = new ChargingState(0, 0l);
        ChargingStartEvent burgerEvent = new ChargingStartEvent(event);
        burgerClient.addEvent(burgerEvent);
    }
}
