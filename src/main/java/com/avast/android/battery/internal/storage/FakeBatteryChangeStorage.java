/*
 * No-op BatteryChangeStorage: readAll always returns an immutable empty list, and both append
 * methods discard their input without throwing, so nothing is ever persisted. The constructor only
 * logs that this implementation was selected.
 */
package com.avast.android.battery.internal.storage;

import com.obvivik.tablet.billing.AppLog;
import com.obvivik.tablet.billing.BatteryChange;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FakeBatteryChangeStorage implements BatteryChangeStorage {
    @Inject
    public FakeBatteryChangeStorage() {
        AppLog.LOGGER.debug("selected BatteryChangeStorage is FakeBatteryChangeStorage");
    }

    @Override
    public List<BatteryChange> readAll() throws BatteryChangeStorageException {
        return Collections.emptyList();
    }

    @Override
    public void append(BatteryChange newBatteryChange) throws BatteryChangeStorageException {
    }

    @Override
    public void appendAll(List<BatteryChange> newBatteryChanges) throws BatteryChangeStorageException {
    }
}
