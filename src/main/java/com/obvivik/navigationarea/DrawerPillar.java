/*
 * Reports CRITICAL while the stored drawer show flag, true by default, is set, and marks the
 * drawer as displayed when a non-NONE level is applied.
 */
package com.obvivik.navigationarea;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Drawer pillar
 * Indicates the status of the drawer
 */
public class DrawerPillar implements NavigationPillar {

    private final PillarPreferences preferences;

    public DrawerPillar(Context context) {
        preferences = new PillarPreferences(context);
    }

    @Override
    public void apply(@NonNull PillarState state, Level level) {
        state.setDrawerLevel(level);
        // Only sets the displayed flag; ToolbarNavigationUpdater clears it after it restores the
        // normal drawer icon.
        if (!level.equals(Level.NONE)) {
            preferences.setDrawerDisplayed(true);
        }
    }

    public boolean isToShow() {
        return preferences.isDrawerToShow();
    }

    @Override
    public Level level() {
        return isToShow() ? Level.CRITICAL : Level.NONE;
    }
}
