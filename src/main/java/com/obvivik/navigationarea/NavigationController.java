package com.obvivik.navigationarea;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles information displayed on the Main screen navigation area: pillars and navigation buttons
 */
public class NavigationController {
    /**
     * Every listener receives the same PillarState instance on each update.
     */
    List<NavigationView> listeners = new ArrayList<>();
    private final PillarManager pillarManager;
    private final PillarState state;

    public NavigationController(Context appContext){
        pillarManager = new PillarManager(appContext);
        // Cached once; PillarManager never replaces its state object, so later updates are seen
        // through this reference.
        state = pillarManager.getState();
    }

    /**
     * Updates current state and displays it
     */
    public void update() {
        // Levels are recomputed before notifying, so views never draw the previous run's levels.
        pillarManager.updatePillars();
        for (NavigationView view : listeners) {
            view.update(state);
        }
    }

    public void addListener(NavigationView view) {
        listeners.add(view);
    }
}
