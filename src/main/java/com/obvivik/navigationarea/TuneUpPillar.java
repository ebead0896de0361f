/*
 * Combines the battery, storage and data usage monitor levels into one performance level, where
 * the most severe match wins, and writes it to the performance slot of the shared state. The
 * monitors are passed in, so PillarManager constructs them.
 */
package com.obvivik.navigationarea;

import android.support.annotation.NonNull;

import com.obvivik.tuneup.ui.BatteryMonitor;
import com.obvivik.tuneup.ui.DataUsageMonitor;
import com.obvivik.tuneup.ui.StorageMonitor;

/**
 * Performance pillar
 * Displays Warning level, when battery/storage/data usage conditions are audited, and low levels are reached.
 * Displays Critical level, when battery/storage/data usage conditions are audited, and critical levels are reached.
 * Dependencies - TuneUp detectors
 */
public class TuneUpPillar implements NavigationPillar {

    private BatteryMonitor batteryMonitor;
    private DataUsageMonitor dataUsageMonitor;
    private StorageMonitor storageMonitor;

    public TuneUpPillar(BatteryMonitor batteryMonitor, DataUsageMonitor dataUsageMonitor, StorageMonitor storageMonitor) {
        this.batteryMonitor = batteryMonitor;
        this.dataUsageMonitor = dataUsageMonitor;
        this.storageMonitor = storageMonitor;
    }

    @Override
    public void apply(@NonNull PillarState state, Level level) {
        state.setPerformanceLevel(level);
    }

    @Override
    public Level level() {
        // All three levels are read up front on each call, even when the first one alone already
        // decides CRITICAL.
        final StorageMonitor.StorageLevel storageLevel = storageMonitor.getLevel();
        final BatteryMonitor.BatteryLevel batteryLevel = batteryMonitor.getLevel();
        final DataUsageMonitor.DataUsageLevel dataUsageLevel = dataUsageMonitor.getLevel();

        // Critical:
        if (storageLevel.equals(StorageMonitor.StorageLevel.BELOW_5) ||
                batteryLevel.equals(BatteryMonitor.BatteryLevel.BATTERY_LEVEL_0_15) ||
                dataUsageLevel.equals(DataUsageMonitor.DataUsageLevel.DATA_USAGE_LEVEL_100)) {
            // Any single critical reading wins; for example, battery in its lowest band with
            // normal storage and data still gives CRITICAL.
            return Level.CRITICAL;
        }

        // Warning:
        if (storageLevel.equals(StorageMonitor.StorageLevel.BELOW_15_ABOVE_5) ||
                batteryLevel.equals(BatteryMonitor.BatteryLevel.BATTERY_LEVEL_15_30) ||
                dataUsageLevel.equals(DataUsageMonitor.DataUsageLevel.DATA_USAGE_LEVEL_75_90) ||
                dataUsageLevel.equals(DataUsageMonitor.DataUsageLevel.DATA_USAGE_LEVEL_90_100)) {
            // Reached only when nothing is critical; both data usage bands between 75 and 100
            // count as warnings.
            return Level.WARNING;
        }

        // Any other band of the three monitors yields NONE.
        return Level.NONE;
    }
}
