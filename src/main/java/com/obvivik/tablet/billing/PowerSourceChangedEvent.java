/*
 * Bus event: the phone was plugged in or unplugged (PowerReceiver posts it with the new source).
 */
package com.obvivik.tablet.billing;

public class PowerSourceChangedEvent {

    private final PowerSource powerSource;

    public PowerSourceChangedEvent(PowerSource powerSource) {
        this.powerSource = powerSource;
    }

    public PowerSource getPowerSource() {
        return powerSource;
    }
}
