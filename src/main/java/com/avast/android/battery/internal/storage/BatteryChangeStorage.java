/*
 * Storage contract for BatteryChange records: read all, append one, or write a list, with every
 * failure reported as the checked BatteryChangeStorageException.
 */
package com.avast.android.battery.internal.storage;

import com.obvivik.tablet.billing.BatteryChange;

import java.util.List;

public interface BatteryChangeStorage {
    List<BatteryChange> readAll() throws BatteryChangeStorageException;

    void append(BatteryChange newBatteryChange) throws BatteryChangeStorageException;

    void appendAll(List<BatteryChange> newBatteryChanges) throws BatteryChangeStorageException;

    class BatteryChangeStorageException extends Exception {
        public BatteryChangeStorageException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public BatteryChangeStorageException(Throwable throwable) {
            // Uses a fixed generic message and keeps the cause for the detail.
            super("Cannot access BatteryChange storage.", throwable);
        }
    }
}
