/*
 * Write-only contract for recording draining and charging counts and summed durations.
 */
package com.obvivik.tablet.billing;

public interface ChargingHistoryStore {
    void incrementDrainingCount();
    void addDrainingTime(Long drainingTime);

    void incrementChargingCount();
    void addChargingTime(Long chargingTime);
}
