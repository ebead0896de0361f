package com.obvivik.navigationarea;

import android.content.Context;

import com.obvivik.pincode.PinStorage;
import com.obvivik.tuneup.ui.BatteryMonitor;
import com.obvivik.tuneup.ui.DataUsageMonitor;
import com.obvivik.tuneup.ui.StorageMonitor;

import java.util.ArrayList;
import java.util.List;

public class PillarManager {
    /**
     * List order is priority order: only the first pillar with a non-NONE level keeps it.
     */
    List<NavigationPillar> pillars = new ArrayList<>();
    private PillarState state;

    /**
     * Creates the pillars and computes their initial levels
     * @param context context
     */
    public PillarManager(Context context) {
        this.state = new PillarState();
        createPillars(context);
        // Levels are applied at construction, so getState is filled before the first update.
        // Applying also writes pillar preferences.
        updatePillars();
    }

    /**
     * Creates pillars
     * @param context context
     */
    private void createPillars(Context context) {
        // Order: scanner, anti-theft, tune-up, privacy, drawer. A scanner CRITICAL turns a drawer
        // CRITICAL into NONE.
        pillars.add(new ScannerPillar(context));
        pillars.add(new AntiTheftPillar(context));
        pillars.add(new TuneUpPillar(new BatteryMonitor(context), new DataUsageMonitor(context), new StorageMonitor(context)));
        pillars.add(new PinCodePillar(context, PinStorage.getRecoveryStore(context), PinStorage.getInstance(context), new PillarPreferences(context)));
        pillars.add(new DrawerPillar(context));
    }

    /**
     * Updates all pillars in the manager; only the first pillar with an indicator keeps its level
     */
    public void updatePillars() {
        boolean alreadyHasIndicator = false;
        for (NavigationPillar pillar : pillars) {
            NavigationPillar.Level level = pillar.level();

            if (level.equals(NavigationPillar.Level.NONE)) {
                // Every pillar is applied, even at NONE, so a level from a previous run is
                // overwritten.
                pillar.apply(state, level);
            } else {
                // Suppressed pillars get NONE, which also resets the anti-theft and privacy
                // displayed flags.
                pillar.apply(state, alreadyHasIndicator ? NavigationPillar.Level.NONE : level);
                alreadyHasIndicator = true;
            }
        }
    }

    /**
     * Gets current state
     * @return state
     */
    public PillarState getState() {
        return state;
    }
}
