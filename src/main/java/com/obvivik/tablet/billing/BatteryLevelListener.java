/*
 * Told each time the battery charge changes.
 */
package com.obvivik.tablet.billing;

public interface BatteryLevelListener {

    void onBatteryStatusChanged(BatteryChargeLevel batteryStatus);
}
