package com.obvivik.tablet.billing;

/**
 * Told when the device is plugged in or unplugged (the power source changed).
 */
public interface PowerSourceListener {

    void onPowerSourceChanged(PowerSource powerSource);
}
